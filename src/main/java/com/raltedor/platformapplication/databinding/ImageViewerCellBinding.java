/*
 * Binds a single image URL to one image view by handing both to the binding component's
 * ViewBindings loader. setImageUrl stores the URL and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the lock and runs the load when either
 * bit is set. No observable fields are tracked, so onFieldChange never asks for a rebind.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;

/**
 * A thumbnail in the image viewer; it loads the given image.
 */
public class ImageViewerCellBinding extends ImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ImageViewerCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageViewerCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        // Fails at construction when no binding component was supplied, rather than later when
        // executeBindings calls getViewBindings on it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the binding tag that mapBindings used to find the image view.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs while
        // binding is in progress marks a bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.mImageUrl;
        // Mask 0x3 covers both bits. After setImageUrl the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // the image reloads. After invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindings().loadImage(this.imageView, imageUrl);
        }
    }
}
