/*
 * Fills a dynamic page's address label from the view model's storeAddress LiveData; the section
 * list, empty text, progress bar and page layout are only exposed for the fragment to drive.
 * setViewModel stores the model, and a change in the observed address arrives through
 * onFieldChange; both set a dirty bit and request a pass, and executeBindings reads the current
 * value and picks which ViewBindings method labels the view. Bits: 0x1 view model, 0x2 address
 * value, 0x4 full rebind.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.DynamicPageViewModel;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

/**
 * A dynamic page (home, category or listing): the store address bar, the section list, the
 * "nothing here" text and a loading view. The root's foreground dims the page while a dialog
 * is shown over it.
 */
public class DynamicPageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 0, the root FrameLayout, and 1, the address text, are not listed here;
        // mapBindings finds them by their layout tags.
        sViewsWithIds.put(R.id.ll_dynamic_page, 2);
        sViewsWithIds.put(R.id.rv_sections, 3);
        sViewsWithIds.put(R.id.tv_empty_page, 4);
        sViewsWithIds.put(R.id.pb_dynamic_page, 5);
    }

    public final LinearLayout pageLayout;
    public final TextView addressView;
    public final EpoxyRecyclerView recyclerView;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final FrameLayout rootLayout;
    private DynamicPageViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public DynamicPageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DynamicPageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 holds the storeAddress LiveData.
        super(bindingComponent, root, 1);
        this.pageLayout = (LinearLayout) bindings[2];
        this.addressView = (TextView) bindings[1];
        this.recyclerView = (EpoxyRecyclerView) bindings[3];
        this.emptyView = (TextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Fails early when no binding component is given, since executeBindings calls
        // getViewBindings() on it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Frees the tags mapBindings used to find the root and the address view.
        this.rootLayout.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DynamicPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DynamicPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only marks 0x1; the new model's storeAddress is registered and read on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the address LiveData; a change there marks 0x2, and returning true tells the
        // base class to schedule a pass. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicPageViewModel viewModel = this.mViewModel;
        // observed values are read on every pass; registering the same source again changes nothing
        LiveData<StoreAddress> storeAddressLive = viewModel != null ? viewModel.storeAddress : null;
        // With a null view model the source is null, which drops any earlier registration in slot
        // 0.
        updateLiveDataRegistration(0, storeAddressLive);
        StoreAddress storeAddress = storeAddressLive != null ? storeAddressLive.getValue() : null;
        // 0x7 is every bit, so any dirty cause re-evaluates the label.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no address yet, bindStoreLabel gets null. A pickup address, or one with a
            // customer delivery address, goes to setStoreName. Any other address calls neither, so
            // the label keeps what it showed before.
            if (storeAddress == null) {
                this.mBindingComponent.getViewBindings().bindStoreLabel(this.addressView, null);
            } else if (storeAddress.deliveryType == DeliveryType.PICKUP || storeAddress.customerDeliveryAddress != null) {
                this.mBindingComponent.getViewBindings().setStoreName(this.addressView, storeAddress);
            }
        }
    }
}
