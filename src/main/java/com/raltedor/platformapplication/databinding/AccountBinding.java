/*
 * Holds the account screen's views and its customer value on top of ViewDataBinding. The
 * constructor hands the binding component, root view and local field count to the base class and
 * keeps the container, the Epoxy list and three text views as final fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;

public abstract class AccountBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final EpoxyRecyclerView recyclerView;

  public final TextView emailView;

  public final TextView nameView;

  public final TextView phoneView;

  protected Customer mCustomer;

  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditAccount, ConstraintLayout container, EpoxyRecyclerView recyclerView,
      TextView emailView, TextView nameView, TextView phoneView, TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.emailView = emailView;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  /**
   * AccountBindingImpl stores the customer, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setCustomer(Customer customer);
}
