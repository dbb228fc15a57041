/*
 * Binds a banner item that shows an image with a title and description, plus an included view_more
 * layout. The setters for click listener, item and alpha store their values in inherited fields,
 * set a dirty bit and request a rebind. executeBindings reads the item's image URL, text and
 * description into the views. Invalidation, pending checks, lifecycle owner and each pass are
 * forwarded to the included binding.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class ViewHolderImageWithTextBinding extends AbstractBannerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;

    /**
     * The bits are 0x1 for an included-binding change, 0x2 click listener, 0x4 item, 0x8 alpha and
     * 0x10 full rebind. All bits start set until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderImageWithTextBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Maps six views: slot 0 is the root layout, and slot 5 holds the binding of the included
        // layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6,
                sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the view at slot 1 contains one include of view_more, whose binding goes
        // into slot 5.
        sIncludes.setIncludes(1
                , new String[] {"view_more"}
                , new int[] {5}
                , new int[] {R.layout.view_more});
        sViewsWithIds = null;
    }
    private ViewHolderImageWithTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                           Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // watches.
        super(bindingComponent, view, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (ViewMoreBinding) bindings[5]
        );
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 drops pending bits without losing updates, since 0x10 is in every
            // mask in executeBindings. The included binding is invalidated too, so it also rebinds
            // fully.
            mDirtyFlags = 0x10L;
        }
        this.viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so a caller waiting for no pending
        // bindings also waits for it.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (64 == variableId) {
            setItem((com.raltedor.platformapplication.features.widget.banner.data.ImageWithText) variable);
        }
        else if (108 == variableId) {
            setAlpha((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.onClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setItem(com.raltedor.platformapplication.features.widget.banner.data.ImageWithText Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setAlpha(java.lang.Float Alpha) {
        this.alphaValue = Alpha;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewMoreChange((ViewMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewMoreChange(ViewMoreBinding ViewMore, int fieldId) {
        // field id 0 marks the whole included binding as changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is in no mask in executeBindings. Returning true still requests a pass,
                // and every pass ends by running the included binding's own bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        com.raltedor.platformapplication.features.widget.banner.data.ImageWithText item = this.item;
        java.lang.Float alphaValue = this.alphaValue;
        java.lang.String itemImageUrl = null;
        java.lang.String itemText = null;
        java.lang.String itemDescription = null;

        // The image depends on both item and alpha, so 0x1c covers 0x4, 0x8 and 0x10. A null item
        // leaves the URL null, but the load still runs with it.
        if ((dirtyFlags & 0x1cL) != 0) {
            if(item != null) {
                itemImageUrl = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if(item != null) {
                itemText = item.getText();
                itemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: setAlpha(0.5f) alone gives 0x8. Because 0x8 & 0x1c is nonzero, the image
            // reloads with the current item's URL; because 0x8 & 0x14 and 0x8 & 0x12 are zero, the
            // texts and listener are left alone.
            this.mBindingComponent.getViewBindings().loadImageWithAspect(
                    this.imageView,
                    itemImageUrl,
                    alphaValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mRootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null item passes null text to both views.
            TextViewBindingAdapter.setText(this.titleText, itemText);
            TextViewBindingAdapter.setText(this.subtitleText, itemDescription);
        }

        // Runs on every pass, whatever this binding's bits are, so updates inside the included
        // layout are applied here.
        ViewDataBinding.executeBindingsOn(viewModel);
    }
}
