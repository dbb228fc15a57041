/*
 * Binds an order and its listeners into the order detail screen and five included child layouts.
 * Setters and child change callbacks OR a bit into mDirtyFlags under the object lock and request a
 * rebind. executeBindings() then takes and clears the bits and tests masks that each include the
 * full-rebind bit 0x400. It writes listeners and visibility to this layout, passes the order down,
 * and finally runs executeBindingsOn for every child. invalidateAll(), hasPendingBindings() and
 * setLifecycleOwner() also reach all five children.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.viewmodel.BaseOrderViewModel;
import com.raltedor.towncart.R;

/**
 * Dirty bits: 0x1, 0x2, 0x4, 0x8 and 0x10 mark changes reported by the comments, summary, status,
 * header and address children. 0x20 is the view model, 0x40 clickListener, 0x80 commentsListener,
 * 0x100 headerListener, 0x200 order, and 0x400 a full rebind. 0x800 and 0x1000 are local to executeBindings().
 */
public class OrderDetailBindingImpl extends OrderDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen binding slots. The five includes sit inside the view in slot 2 and fill slots 9 to
    // 13 in order: header 9, status 10, address 11, comments 12 and summary 13, matching the casts
    // in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(2, new String[]{"order_header_layout", "order_status_layout",
            "order_address_layout", "order_comments_layout", "order_summary_layout"},
        new int[]{9, 10, 11, 12, 13},
        new int[]{R.layout.order_header_layout, R.layout.order_status_layout,
            R.layout.order_address_layout, R.layout.order_comments_layout,
            R.layout.order_summary_layout});
    // Views found by id alone fill slots 5 to 8; slot 8, horizontal_line4, becomes divider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.horizontal_line1, 5);
    sViewsWithIds.put(R.id.horizontal_line2, 6);
    sViewsWithIds.put(R.id.horizontal_line3, 7);
    sViewsWithIds.put(R.id.horizontal_line4, 8);
  }

  /**
   * The root NestedScrollView from slot 0, kept only in this class.
   */
  private final NestedScrollView scrollView;
  /**
   * Starts with all bits set, so the first pass binds every group.
   */
  private long mDirtyFlags = -1L;

  public OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 14 slots from the root, including the five child bindings described by
    // sIncludes.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 passed here matches the local field ids 0 to 4 handled in onFieldChange().
    super(bindingComponent, root, 5, (Button) bindings[3], (Button) bindings[4],
        (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8],
        (ConstraintLayout) bindings[2], (OrderAddressLayoutBinding) bindings[11],
        (OrderCommentsLayoutBinding) bindings[12], (OrderHeaderLayoutBinding) bindings[9],
        (OrderStatusLayoutBinding) bindings[10], (OrderDetailBaseBinding) bindings[13],
        (ShimmerFrameLayout) bindings[1]);
    this.saveButton.setTag(null);
    this.cancelButton.setTag(null);
    this.summaryLayout.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    // Sets 0x400 and invalidates the children before any setter is called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked under the lock first, then each child in turn outside it. Any pending
    // child makes the whole binding pending.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (statusBinding.hasPendingBindings()) {
      return true;
    }
    if (addressBinding.hasPendingBindings()) {
      return true;
    }
    if (commentsBinding.hasPendingBindings()) {
      return true;
    }
    if (summaryBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x400 is part of every mask tested in executeBindings(), so a full rebind refreshes every group.
      mDirtyFlags = 0x400L;
    }
    // Children are invalidated too, so each rebinds fully on its own next pass.
    headerBinding.invalidateAll();
    statusBinding.invalidateAll();
    addressBinding.invalidateAll();
    commentsBinding.invalidateAll();
    summaryBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false. Each id here is also the one its setter passes to notifyPropertyChanged().
    if (125 == variableId) {
      setViewModel((BaseOrderViewModel) variable);
    } else if (65 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (99 == variableId) {
      setCommentsListener((View.OnClickListener) variable);
    } else if (97 == variableId) {
      setHeaderListener((View.OnClickListener) variable);
    } else if (92 == variableId) {
      setOrder((Order) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Passes the same lifecycle owner to all five children so they observe with it as well.
   */
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
    this.statusBinding.setLifecycleOwner(lifecycleOwner);
    this.addressBinding.setLifecycleOwner(lifecycleOwner);
    this.commentsBinding.setLifecycleOwner(lifecycleOwner);
    this.summaryBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      // Only ORs its own bit, so earlier pending bits such as 0x400 from the constructor stay set.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  public void setOrder(Order Order) {
    this.mOrder = Order;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }

  @Override
  public void setCommentsListener(View.OnClickListener CommentsListener) {
    this.mCommentsClickListener = CommentsListener;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  public void setViewModel(BaseOrderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  /**
   * Not declared in OrderDetailBinding, so callers reach it through this type or through
   * setVariable(97).
   */
  public void setHeaderListener(View.OnClickListener HeaderListener) {
    this.mHeaderClickListener = HeaderListener;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 4 are the comments, summary, status, header and address children. Each
    // handler sets that child's bit only for fieldId 0 and returns true; any other fieldId returns
    // false.
    switch (localFieldId) {
      case 0:
        return onChangeCommentsLayout((OrderCommentsLayoutBinding) object, fieldId);
      case 1:
        return onChangeSummaryLayout((OrderDetailBaseBinding) object, fieldId);
      case 2:
        return onChangeStatusLayout((OrderStatusLayoutBinding) object, fieldId);
      case 3:
        return onChangeHeaderLayout((OrderHeaderLayoutBinding) object, fieldId);
      case 4:
        return onChangeAddressLayout((OrderAddressLayoutBinding) object, fieldId);
    }
    return false;
  }

  /**
   * None of the child bits 0x1 to 0x10 appears in a mask in executeBindings(). They only make the
   * binding pending, and the child itself is refreshed through executeBindingsOn.
   */
  private boolean onChangeAddressLayout(OrderAddressLayoutBinding AddressLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCommentsLayout(OrderCommentsLayoutBinding CommentsLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderLayout(OrderHeaderLayoutBinding HeaderLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeStatusLayout(OrderStatusLayoutBinding StatusLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSummaryLayout(OrderDetailBaseBinding SummaryLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter that runs after this block leaves
    // its bit for the next pass. The field values below are read after the lock is released.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.raltedor.platformapplication.features.order.viewmodel.BaseOrderViewModel viewModel = mViewModel;
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnClickListener commentsListener = mCommentsClickListener;
    android.view.View.OnClickListener headerListener = mHeaderClickListener;
    com.raltedor.platformapplication.features.order.data.Order order = mOrder;
    java.lang.String orderComments = null;
    int orderCommentsLengthGt0ViewVISIBLEViewGONE = 0;
    boolean orderCommentsLengthGt0 = false;
    int orderCommentsLength = 0;

    // 0x600 means the order (0x200) or a full rebind (0x400) changed. After setOrder alone,
    // dirtyFlags 0x200 & 0x600 = 0x200, so this block runs.
    if ((dirtyFlags & 0x600L) != 0) {

      if (order != null) {
        // read order.comments
        orderComments = order.getComments();
      }


      // read order.comments.length()
      orderCommentsLength = ((orderComments) != (null) ? (orderComments.length()) : (0));


      // read order.comments.length() > 0
      orderCommentsLengthGt0 = (orderCommentsLength) > (0);
      if ((dirtyFlags & 0x600L) != 0) {
        if (orderCommentsLengthGt0) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }


      // read order.comments.length() > 0 ? View.VISIBLE : View.GONE
      orderCommentsLengthGt0ViewVISIBLEViewGONE = ((orderCommentsLengthGt0) ? (View.VISIBLE) : (View.GONE));
    }
    // 0x480 means commentsListener or a full rebind; the comments listener goes on saveButton.
    if ((dirtyFlags & 0x480L) != 0) {

      this.saveButton.setOnClickListener(commentsListener);
    }
    // 0x440 means clickListener or a full rebind; that listener goes on cancelButton.
    if ((dirtyFlags & 0x440L) != 0) {

      this.cancelButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x600L) != 0) {

      // The divider and the comments child's root share one visibility, and the same order reaches
      // all five children.
      this.divider.setVisibility(orderCommentsLengthGt0ViewVISIBLEViewGONE);
      this.addressBinding.setOrder(order);
      this.commentsBinding.getRoot().setVisibility(orderCommentsLengthGt0ViewVISIBLEViewGONE);
      this.commentsBinding.setOrder(order);
      this.headerBinding.setOrder(order);
      this.statusBinding.setOrder(order);
      this.summaryBinding.setOrder(order);
    }
    // 0x500 means headerListener or a full rebind, and 0x420 below means the view model or a full
    // rebind. Both values go only to the header child.
    if ((dirtyFlags & 0x500L) != 0) {

      this.headerBinding.setClickListener(headerListener);
    }
    if ((dirtyFlags & 0x420L) != 0) {

      this.headerBinding.setViewModel(viewModel);
    }
    // Children are passed to executeBindingsOn() on every pass, even when no bit in this binding's masks was set.
    ViewDataBinding.executeBindingsOn(headerBinding);
    ViewDataBinding.executeBindingsOn(statusBinding);
    ViewDataBinding.executeBindingsOn(addressBinding);
    ViewDataBinding.executeBindingsOn(commentsBinding);
    ViewDataBinding.executeBindingsOn(summaryBinding);
  }
}
