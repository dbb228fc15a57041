/*
 * Shows a brand header with an included price-filter layout: the brand's name and product count go
 * into two text views, a Boolean toggles the included layout's visibility, and the included layout
 * gets a click listener. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then reads and clears those bits and updates only the views whose inputs
 * changed. The included binding shares this binding's lifecycle owner, invalidation and pending
 * state, and it is rebound at the end of every pass.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class BrandFilterBinding extends BrandCollectionBaseBinding {

    /**
     * The root view at index 0 includes view_holder_price_filter, and its binding is placed in
     * slot 3 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0, new String[]{"view_holder_price_filter"},
                new int[]{3}, new int[]{R.layout.view_holder_price_filter});
        sViewsWithIds = null;
    }

    private final ConstraintLayout mRootView;
    private final ClickHandlerBinding mPriceFilter;

    /**
     * Dirty bits are 1 for brand, 2 for showDiscount, 4 for the click handler and 8 for a full
     * rebind. The constructor's invalidateAll replaces the initial all-ones value with 8.
     */
    private long mDirtyFlags = -1L;

    public BrandFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so both react to one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mPriceFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter; an unknown id returns false and stores
        // nothing.
        if (18 == variableId) {
            setBrand((Brand) variable);
        } else if (111 == variableId) {
            setShowDiscount((Boolean) variable);
        } else if (53 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(Brand value) {
        this.brand = value;
        // Sets the bit under the same lock that executeBindings holds while it reads and clears
        // the flags, so a bit set during a rebind carries over to the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setClickHandler(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setShowDiscount(Boolean value) {
        this.selected = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Brand brand = this.brand;
        String manufacturer = null;
        int productCount = 0;
        Boolean showDiscount = this.selected;
        int showDiscountBoolVisibility = 0;
        View.OnClickListener clickHandler = this.clickListener;

        // Mask 9 is the brand bit 1 plus the full-rebind bit 8. With a null brand, a null name and
        // a count of 0 are still sent to the views below.
        if ((9L & dirtyFlags) != 0) {
            if (brand != null) {
                manufacturer = brand.getName();
                productCount = brand.getProductsCount();
            }
        }
        if ((10L & dirtyFlags) != 0) {
            // A null showDiscount unboxes to false, so the filter is set to GONE. Example:
            // setShowDiscount(true) sets bit 2; 10 & 2 is nonzero, so the filter becomes VISIBLE,
            // while 9 & 2 is 0, so the brand texts are skipped.
            boolean showDiscountBool = safeUnbox(showDiscount);
            if ((10L & dirtyFlags) != 0) {
                if (showDiscountBool) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            showDiscountBoolVisibility = showDiscountBool ? View.VISIBLE : View.GONE;
        }
        if ((10L & dirtyFlags) != 0) {
            this.mPriceFilter.getRoot().setVisibility(showDiscountBoolVisibility);
        }
        if ((12L & dirtyFlags) != 0) {
            this.mPriceFilter.setClickListener(clickHandler);
        }
        if ((9L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewBindings().setHeaderText(this.titleText, manufacturer);
            this.mBindingComponent.getViewBindings().bindProductsCount(this.subtitleText, productCount);
        }
        // Runs the included binding's pending work after its visibility and listener are set, so
        // it rebinds with the current values.
        executeBindingsOn(this.mPriceFilter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has dirty flags.
        return this.mPriceFilter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone makes every mask in executeBindings
            // match.
            this.mDirtyFlags = 8L;
        }
        this.mPriceFilter.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BrandFilterBinding(DataBindingComponent bindingComponent, View root, Object[] boundLayouts) {
        super(bindingComponent, root, 0, (TextView) boundLayouts[1], (TextView) boundLayouts[2]);
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mRootView = (ConstraintLayout) boundLayouts[0];
        this.mRootView.setTag(null);
        this.mPriceFilter = (ClickHandlerBinding) boundLayouts[3];
        // Registers the included binding as a child so that its rebind requests go through this
        // binding.
        setContainedBinding(this.mPriceFilter);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
