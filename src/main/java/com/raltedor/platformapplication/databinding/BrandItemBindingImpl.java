/*
 * Binds a brand card from three inputs: a brand model, a click listener and an image ratio. Each
 * setter stores its value, sets one bit in a dirty mask and requests a rebind. executeBindings
 * later takes a snapshot of the mask and updates only the views whose inputs changed. Image
 * loading and the products-count text go through the ViewBindings object of the supplied
 * DataBindingComponent, so the binding needs a component that provides it. setVariable passes
 * id-keyed values from generic callers on to the typed setters.
 */
package com.raltedor.platformapplication.databinding;

import androidx.databinding.ViewDataBinding;

public class BrandItemBindingImpl extends BrandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: brand, 0x2: click listener, 0x4: ratio, 0x8: rebind all
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public BrandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills an array of 5 views found by their binding tags alone, since there are
        // no includes or id lookups: slot 0 is the CardView root and slots 1 to 4 are the views
        // handed to the superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BrandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Fails early if the component lacks ViewBindings, which executeBindings needs for the
        // image and for the products count.
        ensureBindingComponentIsNotNull(com.raltedor.platformapplication.common.util.ViewBindings.class);
        // Clears the binding tags that mapBindings used to find these views.
        this.brandImage.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit so the first pass fills every view.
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
        // Ids 18, 19 and 63 are the same ids each setter passes to notifyPropertyChanged; any
        // other id returns false, so the caller knows the value was not taken.
        if (18 == variableId) {
            setBrand((com.raltedor.platformapplication.features.widget.brandcollection.data.Brand) variable);
        } else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (63 == variableId) {
            setRatio((java.lang.Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(com.raltedor.platformapplication.features.widget.brandcollection.data.Brand brand) {
        this.brand = brand;
        // The lock keeps this bit from being lost if executeBindings is taking and clearing the
        // mask at the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setRatio(java.lang.Float ratio) {
        this.ratio = ratio;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the mask in one step, so a setter that runs while binding is in
            // progress sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltedor.platformapplication.features.widget.brandcollection.data.Brand brand = this.brand;
        java.lang.String brandJavaLangStringName = null;
        int brandProductsCount = 0;
        java.lang.String brandJavaLangStringImageUrl = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Float ratio = this.ratio;

        // 0xd covers brand, ratio or rebind-all. For example, setRatio alone gives 0x4: the image
        // URL is re-read for the image call, but 0x4 & 0x9 is 0, so the texts are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null brand the name stays null and the count stays 0, and those are the
                // values the views receive.
                if (brand != null) {
                    // read brand.name
                    brandJavaLangStringName = brand.getName();
                    // read brand.productsCount
                    brandProductsCount = brand.getProductsCount();
                }
            }

            if (brand != null) {
                // read brand.imageUrl
                brandJavaLangStringImageUrl = brand.getImageUrl();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the URL and the ratio together, so the image reloads whenever either changes;
            // a null brand yields a null URL.
            this.mBindingComponent.getViewBindings().loadImageWithAspect(this.brandImage, brandJavaLangStringImageUrl, ratio);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa means only a listener change or rebind-all reattaches the listener.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, brandJavaLangStringName);
            // bindProductsCount receives the raw count, which is 0 for a null brand.
            this.mBindingComponent.getViewBindings().bindProductsCount(this.descriptionText, brandProductsCount);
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
            // Assigns rather than ORs. Bit 0x8 is in every mask above, so the pending pass
            // rewrites all views whatever other bits were set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
