/*
 * Fills the order-result page from a ReviewTypeKey and two click listeners. Each setter stores its
 * value, sets one bit of mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose bit, or the full-rebind bit, is set. The
 * icon, message and action button text are drawn through the ViewBindings helpers of the
 * DataBindingComponent, so that component must be supplied at construction. The carousel is only
 * looked up by id and is not bound here.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.epoxy.Carousel;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.pages.viewmodel.ReviewTypeKey;
import com.raltedor.towncart.R;

/**
 * The page after an order: payment icon, order message and reference, the order steps carousel, a
 * button that retries payment or goes home, and "locate the store" for pickup orders.
 */
public class ActivityThankYouBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The carousel gets slot 6 by id. Slots 1 to 5 are the bound views and slot 0 the root,
        // seven slots in all for mapBindings.
        sViewsWithIds.put(R.id.carousel_order_state, 6);
    }

    public final ImageView statusIcon;
    public final TextView messageText;
    public final TextView referenceText;
    public final Carousel carousel;
    public final Button actionButton;
    public final Button locateStoreButton;
    private ReviewTypeKey mViewModel;
    private View.OnClickListener mOnActionClick;
    private View.OnClickListener mOnLocateStoreClick;
    private long mDirtyFlags = -1L;

    public ActivityThankYouBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusIcon = (ImageView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.referenceText = (TextView) bindings[3];
        this.carousel = (Carousel) bindings[6];
        this.actionButton = (Button) bindings[4];
        this.locateStoreButton = (Button) bindings[5];
        // Fails at construction when no component supplying ViewBindings was given, instead of
        // failing on the first executeBindings.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.statusIcon.setTag(null);
        this.messageText.setTag(null);
        this.referenceText.setTag(null);
        this.actionButton.setTag(null);
        this.locateStoreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. viewModel, onActionClick and onLocateStoreClick use 0x1,
            // 0x2 and 0x4.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids store nothing and return false, so the caller can tell the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReviewTypeKey) variable);
        } else if (BR.onActionClick == variableId) {
            setOnActionClick((View.OnClickListener) variable);
        } else if (BR.onLocateStoreClick == variableId) {
            setOnLocateStoreClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReviewTypeKey viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setOnActionClick(View.OnClickListener onActionClick) {
        this.mOnActionClick = onActionClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onActionClick);
        super.requestRebind();
    }

    public void setOnLocateStoreClick(View.OnClickListener onLocateStoreClick) {
        this.mOnLocateStoreClick = onLocateStoreClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLocateStoreClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewTypeKey viewModel = this.mViewModel;
        View.OnClickListener onActionClick = this.mOnActionClick;
        View.OnClickListener onLocateStoreClick = this.mOnLocateStoreClick;
        // 0x9 is the view model bit or the full-rebind bit. With a null view model, both the order
        // and the payment status become null.
        if ((dirtyFlags & 0x9L) != 0) {
            Order order = viewModel != null ? viewModel.order : null;
            String paymentStatus = viewModel != null ? viewModel.getPaymentStatus() : null;
            // When no payment status is known, the icon, message and button text keep whatever
            // they showed before. Only the reference text below is rewritten, and it is cleared
            // when the order is null.
            if (paymentStatus != null) {
                this.mBindingComponent.getViewBindings().setPaymentStatusIcon(this.statusIcon, paymentStatus);
                // The message depends on both the status and the order's delivery type. The
                // delivery type is passed as null when there is no order.
                this.mBindingComponent.getViewBindings().setDeliveryMessage(this.messageText, paymentStatus, order != null ? order.getDeliveryType() : null);
                this.mBindingComponent.getViewBindings().bindRetryButtonText(this.actionButton, paymentStatus);
            }
            TextViewBindingAdapter.setText(this.referenceText, order != null ? order.getReferenceNumber() : null);
        }
        // 0xa is the action listener bit or the full-rebind bit. A null listener removes the click
        // handling from the button.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(onActionClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.locateStoreButton.setOnClickListener(onLocateStoreClick);
            // The button is shown only while a listener is set. Passing null both removes the
            // handler and hides the button with GONE, so it takes no space in the layout.
            this.locateStoreButton.setVisibility(onLocateStoreClick != null ? View.VISIBLE : View.GONE);
        }
    }
}
