/*
 * Shows a brand's image and name and forwards taps on the cell. The three setters store into
 * fields inherited from BrandItemBinding; the scale goes into the inherited rating field. Each
 * setter marks one bit, and executeBindings reloads the image when the brand or the scale changes,
 * resets the name only when the brand changes, and reattaches the listener when it changes.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;

/**
 * A brand: its image, scaled to the given aspect ratio, and its name; the cell runs the click listener.
 */
public class ViewHolderTmBrandBinding extends BrandItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    /**
     * Bit 0x1 marks the brand, 0x2 the image scale, 0x4 the click listener and 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderTmBrandBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewHolderTmBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image and name views go to the superclass, which exposes them as brandImage and
        // brandName.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.container.setTag(null);
        this.brandImage.setTag(null);
        this.brandName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        if (BR.brand == variableId) {
            setBrand((Brand) variable);
        } else if (BR.imageScale == variableId) {
            setImageScale((Float) variable);
        } else if (BR.brandClick == variableId) {
            setBrandClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }

    public void setImageScale(Float imageScale) {
        // The scale is kept in the inherited rating field, and executeBindings reads it back under
        // the name imageScale.
        this.rating = imageScale;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageScale);
        super.requestRebind();
    }

    public void setBrandClick(View.OnClickListener brandClick) {
        this.clickListener = brandClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.brandClick);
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
        Brand brand = this.brand;
        Float imageScale = this.rating;
        View.OnClickListener brandClick = this.clickListener;
        // Mask 0xb is brand, scale or full rebind, since the image depends on both the URL and the
        // ratio. A null brand passes a null URL, and a null scale is passed on as null.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mBindingComponent.getViewBindings().loadImageWithAspect(this.brandImage, brand != null ? brand.getImageUrl() : null, imageScale);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 leaves the scale bit out, so changing only the scale does not touch the
            // name.
            TextViewBindingAdapter.setText(this.brandName, brand != null ? brand.getName() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener removes the cell's click handling.
            this.container.setOnClickListener(brandClick);
        }
    }
}
