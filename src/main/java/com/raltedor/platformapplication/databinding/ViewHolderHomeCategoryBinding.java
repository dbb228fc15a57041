/*
 * Binds a home-page category cell from fields held in CategoryCardBinding: the image loaded at a
 * given aspect scale, the title and product count, their visibility, and the click listener. There
 * are four variable bits (0x1 category, 0x2 scale, 0x4 full image, 0x8 click) plus 0x10 for a full
 * refresh. Setters store the value in the inherited field, set the bit and request a rebind.
 * executeBindings tests a mask per group of views, so each view updates only when one of its
 * inputs changed.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.repository.db.room.entity.Category;

/**
 * A category on the home page: its image scaled to the given ratio and, unless the image fills the
 * cell, its name and product count; the cell runs the click listener.
 */
public class ViewHolderHomeCategoryBinding extends CategoryCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This is the same view the superclass receives as bindings[0]. It is kept here so the click
     * listener can be attached to it.
     */
    private final ConstraintLayout categoryCardLayout;
    private long mDirtyFlags = -1L;

    public ViewHolderHomeCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHolderHomeCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.categoryCardLayout = (ConstraintLayout) bindings[0];
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.categoryCardLayout.setTag(null);
        this.categoryIcon.setTag(null);
        this.categoryTitle.setTag(null);
        this.categoryCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the four variable bits, so it alone selects every branch of
            // executeBindings.
            mDirtyFlags = 0x10L;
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
        if (BR.category == variableId) {
            setCategory((Category) variable);
        } else if (BR.imageScale == variableId) {
            setImageScale((Float) variable);
        } else if (BR.fullImage == variableId) {
            // safeUnbox turns a null Boolean into false, so a null value shows the text.
            setFullImage(ViewDataBinding.safeUnbox((Boolean) variable));
        } else if (BR.categoryClick == variableId) {
            setCategoryClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(Category category) {
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    public void setImageScale(Float imageScale) {
        this.mScale = imageScale;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageScale);
        super.requestRebind();
    }

    public void setFullImage(boolean fullImage) {
        // The flag is kept in the inherited mSelected field, which executeBindings reads back as
        // the full-image value.
        this.mSelected = fullImage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fullImage);
        super.requestRebind();
    }

    public void setCategoryClick(View.OnClickListener categoryClick) {
        this.mClickListener = categoryClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.categoryClick);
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
        Category category = this.mCategory;
        Float imageScale = this.mScale;
        Boolean fullImage = this.mSelected;
        View.OnClickListener categoryClick = this.mClickListener;
        // 0x13 is category, scale and full refresh, because the image depends on both the URL and
        // the scale. A null category passes a null URL.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mBindingComponent.getViewBindings().loadImageWithAspect(this.categoryIcon, category != null ? category.getImageUrl() : null, imageScale);
        }
        // 0x11 is category plus full refresh. A null category gives a null title and a count of 0.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.categoryTitle, category != null ? category.getName() : null);
            this.mBindingComponent.getViewBindings().bindProductsCount(this.categoryCount, category != null ? category.getProductsCount() : 0);
        }
        // 0x14 is the full-image bit plus full refresh. true hides both texts (GONE); false or
        // null shows them.
        if ((dirtyFlags & 0x14L) != 0) {
            int textVisibility = ViewDataBinding.safeUnbox(fullImage) ? View.GONE : View.VISIBLE;
            this.categoryTitle.setVisibility(textVisibility);
            this.categoryCount.setVisibility(textVisibility);
        }
        // 0x18 is the click bit plus full refresh. A null listener is set as it is, which removes
        // any earlier one.
        if ((dirtyFlags & 0x18L) != 0) {
            this.categoryCardLayout.setOnClickListener(categoryClick);
        }
    }
}
