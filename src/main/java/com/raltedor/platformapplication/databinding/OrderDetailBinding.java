/*
 * Binding base for the order detail screen. It holds save and cancel buttons, a divider, a summary
 * container, a shimmer layout, and five included child bindings for the header, status, address,
 * comments and subtotal sections. It also holds the order, a view model and three click listeners.
 * OrderDetailBindingImpl implements the abstract setters and fans the order out to the child
 * bindings.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.viewmodel.BaseOrderViewModel;

public abstract class OrderDetailBinding extends ViewDataBinding {
  public final Button saveButton;

  public final Button cancelButton;

  public final View divider;

  public final ConstraintLayout summaryLayout;

  public final OrderAddressLayoutBinding addressBinding;

  public final OrderCommentsLayoutBinding commentsBinding;

  public final OrderHeaderLayoutBinding headerBinding;

  public final OrderStatusLayoutBinding statusBinding;

  /**
   * Set from the constructor's orderSubtotalLayout argument; OrderDetailBindingImpl takes it from
   * slot 13, the order_summary_layout include.
   */
  public final OrderDetailBaseBinding summaryBinding;

  public final ShimmerFrameLayout shimmerLayout;

  protected View.OnClickListener mClickListener;

  protected View.OnClickListener mCommentsClickListener;

  /**
   * There is no abstract setter here; OrderDetailBindingImpl adds setHeaderListener for it.
   */
  protected View.OnClickListener mHeaderClickListener;

  protected Order mOrder;

  /**
   * OrderDetailBindingImpl hands the view model only to the header child binding.
   */
  protected BaseOrderViewModel mViewModel;

  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, Button cancelButton, View horizontalLine1, View horizontalLine2,
      View horizontalLine3, View horizontalLine4, ConstraintLayout summaryLayout,
      OrderAddressLayoutBinding addressLayout, OrderCommentsLayoutBinding commentsLayout,
      OrderHeaderLayoutBinding headerLayout, OrderStatusLayoutBinding statusLayout,
      OrderDetailBaseBinding orderSubtotalLayout, ShimmerFrameLayout shimmerLayout) {
    // Each included child binding is passed to setContainedBinding() right after its final field is assigned. The
    // constructor is the only place these fields can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    // divider is the fourth horizontal line, and OrderDetailBindingImpl toggles its visibility
    // together with the comments section.
    this.divider = horizontalLine4;
    this.summaryLayout = summaryLayout;
    this.addressBinding = addressLayout;
    setContainedBinding(this.addressBinding);
    this.commentsBinding = commentsLayout;
    setContainedBinding(this.commentsBinding);
    this.headerBinding = headerLayout;
    setContainedBinding(this.headerBinding);
    this.statusBinding = statusLayout;
    setContainedBinding(this.statusBinding);
    this.summaryBinding = orderSubtotalLayout;
    setContainedBinding(this.summaryBinding);
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * OrderDetailBindingImpl attaches this listener to cancelButton.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setOrder(Order order);

  /**
   * OrderDetailBindingImpl attaches this listener to saveButton, not to the comments child.
   */
  public abstract void setCommentsListener(View.OnClickListener commentsListener);

  public abstract void setViewModel(BaseOrderViewModel viewModel);
}
