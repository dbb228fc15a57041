/*
 * Binds the image slider: three setters store the image URL and the image and close click
 * listeners, each marking its own dirty bit, and executeBindings later pushes only the changed
 * values onto the views. The bits are 0x1 for the image listener, 0x2 for the URL and 0x4 for the
 * close listener, while 0x8 from invalidateAll forces all three updates.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.base.customViews.PanAndZoomImageView;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class ImageSliderBinding extends AbstractImageSliderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the images list is looked up by id, into slot 4; mapBindings fills slots 0 to 3
        // without this table.
        sViewsWithIds.put(R.id.rv_images, 4);
    }

    private long mDirtyFlags = -1L;

    public ImageSliderBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout, zoom image, close button, image view and images list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PanAndZoomImageView) bindings[1], (ImageView)bindings[2], (ImageView)bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4]);
        // loadImage goes through mBindingComponent.getViewBindings(), so a component supplying ViewBindings is
        // required here.
        ensureBindingComponentIsNotNull(ViewBindings.class);

        // Clears the tags that mapBindings read from these views.
        this.zoomImageView.setTag(null);
        this.closeButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unknown id
        // returns false, so the caller knows it was not consumed.
        if (77 == variableId) {
            setOnImageClickListener((View.OnClickListener) variable);
        } else if (4 == variableId) {
            setImageUrl((String) variable);
        } else if (105 == variableId) {
            setOnCloseClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnImageClickListener(View.OnClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Takes and resets the flags under the lock, so a setter running after this point sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onImageClickListener = this.onImageClickListener;
        String imageUrl = this.imageUrl;
        View.OnClickListener onCloseClickListener = this.onCloseClickListener;

        // 0xa is the URL bit plus the rebind-all bit. setImageUrl alone leaves 0x2: 0x2 & 0xa is
        // nonzero, while 0x2 & 0xc and 0x2 & 0x9 are zero, so the listeners are not reset.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mBindingComponent.getViewBindings().loadImage(this.zoomImageView, imageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.closeButton.setOnClickListener(onCloseClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageView.setOnClickListener(onImageClickListener);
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
            // 0x8 is contained in all three masks, so the next pass rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
