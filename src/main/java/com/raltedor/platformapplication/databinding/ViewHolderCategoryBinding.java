/*
 * Binds a category row: an icon loaded from the category's image URL, the category name, a badge
 * shown only when the category has sub-categories, and a row click listener. The category and
 * listener fields are inherited from CategoryItemBinding2; the setters here write them and mark
 * dirty bits. executeBindings derives the badge visibility from the category's sub-category list
 * each time the category is rebound.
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
import com.raltedor.platformapplication.repository.db.room.entity.Category;

/**
 * A category: its icon, its name and a badge shown when it has sub-categories; the row runs the
 * click listener.
 */
public class ViewHolderCategoryBinding extends CategoryItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The sub-category badge from slot 3; its visibility is switched between VISIBLE and GONE.
     */
    private final ImageView badgeIcon;
    private final LinearLayout container;
    /**
     * Bits: 0x1 category, 0x2 click listener, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 container, 1 icon, 2 name, 3 badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHolderCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.badgeIcon = (ImageView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        // The icon is loaded through getViewBindings().loadImage, so a binding component providing
        // ViewBindings is required.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.container.setTag(null);
        this.categoryIcon.setTag(null);
        this.categoryName.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the all-bit, which both masks in executeBindings include, so the whole row
            // is rebound.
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
        // Returns false for unknown ids; a listener of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((Category) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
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

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so adding sub-categories to a bound Category changes the badge
        // only after setCategory is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a setter called while binding runs is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = this.mCategory;
        View.OnClickListener clickListener = this.mClickListener;
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getViewBindings().loadImage(this.categoryIcon, category != null ? category.getImageUrl() : null);
            TextViewBindingAdapter.setText(this.categoryName, category != null ? category.getName() : null);
            // True only for a non-null category with a non-null, non-empty list. A null category,
            // a null list or an empty list all give false, and the badge becomes GONE, taking no
            // space.
            boolean hasSubCategories = category != null && category.getSubCategories() != null && !category.getSubCategories().isEmpty();
            this.badgeIcon.setVisibility(hasSubCategories ? View.VISIBLE : View.GONE);
        }
        // Example: after only setClickListener, the flags are 0x2; 0x2 & 0x5 is 0, so the icon,
        // name and badge are not recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }
}
