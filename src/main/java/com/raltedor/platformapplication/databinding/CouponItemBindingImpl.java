/*
 * Binds a coupon row. setCoupon and setClickListener each store their value, set one dirty bit and
 * request a rebind. executeBindings then copies the coupon's name into the code text and attaches
 * the listener to the coupon image. Bit 0x4, set by invalidateAll from the constructor, forces
 * both updates on the first pass.
 */
package com.raltedor.platformapplication.databinding;

import androidx.databinding.ViewDataBinding;

public class CouponItemBindingImpl extends CouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: coupon, 0x2: click listener, 0x4: rebind all
    private long mDirtyFlags = -1L;

    public CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three views are mapped by tag alone: the root layout at slot 0, the code text at 1 and
        // the image at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.couponImage.setTag(null);
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the text and the listener are set before the row is used.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Ids 37 and 104 are the ids the setters report through notifyPropertyChanged; unknown ids
        // return false.
        if (37 == variableId) {
            setCoupon((com.raltedor.platformapplication.model.Coupon) variable);
        } else if (104 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(com.raltedor.platformapplication.model.Coupon Coupon) {
        this.coupon = Coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask together means a change made while binding runs stays
            // marked for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltedor.platformapplication.model.Coupon coupon = this.coupon;
        java.lang.String couponJavaLangStringName = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x5 covers coupon or rebind-all. When only the listener changed (0x2), the name is not
        // read and the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {


            if (coupon != null) {
                // read coupon.name
                couponJavaLangStringName = coupon.name;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers listener or rebind-all; a null listener removes any previous one.
            this.couponImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, couponJavaLangStringName);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x4, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
