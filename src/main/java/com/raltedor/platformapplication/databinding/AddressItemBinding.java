/*
 * Holds the views and bound values for one address row: the address, two boxed flags, and click
 * listeners for select, edit and delete. The constructor passes the binding component, root and
 * field count to ViewDataBinding and keeps six of the given views as final fields. The protected
 * values have no setters in this class, so subclasses assign them.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.address.data.Address;

public abstract class AddressItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ConstraintLayout editContainer;

  public final ConstraintLayout deleteContainer;

  public final ImageView checkIcon;

  public final TextView titleView;

  public final TextView addressView;

  protected Address mAddress;

  protected Boolean mDefaultAddress;

  protected Boolean mSelected;

  protected View.OnClickListener mEditListener;

  protected View.OnClickListener mSelectListener;

  protected View.OnClickListener mDeleteListener;

  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout editContainer, ImageView editIcon,
      ImageView deleteIcon, ImageView arrowIcon, ConstraintLayout deleteContainer,
      ImageView checkIcon, TextView titleView, TextView line1, TextView line2, TextView line3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editContainer = editContainer;
    this.deleteContainer = deleteContainer;
    this.checkIcon = checkIcon;
    this.titleView = titleView;
    // addressView refers to the view passed as line3, not to line1 or line2.
    this.addressView = line3;
  }
}
