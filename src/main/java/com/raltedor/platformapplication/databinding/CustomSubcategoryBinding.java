/*
 * Wraps a drawer sub-category layout: mapBindings finds the header row, name text, drop-down icon
 * and leaf-category container by id, and the constructor exposes them as public fields for other
 * code to fill and wire. Nothing is bound here: there are no variables or observed fields,
 * setVariable returns false for every id, and a pass only clears the dirty flag.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

/**
 * A sub-category in the drawer: its name, the drop-down arrow and the list of its leaf categories.
 */
public class CustomSubcategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 4; slot 0 is the root, which is not kept as a field.
        sViewsWithIds.put(R.id.ll_subcategory_header, 1);
        sViewsWithIds.put(R.id.tv_subcategory_name, 2);
        sViewsWithIds.put(R.id.iv_subcategory_dropdown, 3);
        sViewsWithIds.put(R.id.ll_leaf_categories, 4);
    }

    public final LinearLayout headerLayout;
    public final TextView nameView;
    public final ImageView dropDownIcon;
    public final LinearLayout leafCategoriesLayout;
    private long mDirtyFlags = -1L;

    public CustomSubcategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four id'd views, so it must grow with any id added
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CustomSubcategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts rely on the slot numbers above; a view of another type at a slot fails here
        // with a ClassCastException.
        this.headerLayout = (LinearLayout) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.dropDownIcon = (ImageView) bindings[3];
        this.leafCategoriesLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        // Overwrites the initial -1 with bit 0x1 and schedules a pass, whose only effect is to
        // clear that bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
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
    }
}
