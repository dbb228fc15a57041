/*
 * Binds one sort-option row. setSortItem and setClickListener store their values, set dirty bits
 * 0x2 and 0x1 respectively, and request a rebind. executeBindings then writes the item's text into
 * the label and attaches the listener to the row root. The icon view is found by id and exposed,
 * but it is never written here. Bit 0x4 from invalidateAll forces a full first pass.
 */
package com.raltedor.platformapplication.databinding;

import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

public class SortItemBindingImpl extends SortItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon needs an id lookup; the root and the label are found by their binding tags
        // at slots 0 and 1.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    // 0x1: click listener, 0x2: sort item, 0x4: rebind all
    private long mDirtyFlags = -1L;

    public SortItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SortItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Clears the tags on the two views found by tag; the icon was found by id and is skipped.
        this.labelText.setTag(null);
        setRootTag(root);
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
        // Ids 88 and 39 are the ids the two setters report through notifyPropertyChanged; other
        // ids return false.
        if (88 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (39 == variableId) {
            setSortItem((com.raltedor.platformapplication.base.customViews.sort.SortItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSortItem(com.raltedor.platformapplication.base.customViews.sort.SortItem SortItem) {
        this.sortItem = SortItem;
        synchronized (this) {
            // The item owns bit 0x2 and the listener owns 0x1, the reverse of their order in
            // setVariable; the masks in executeBindings rely on these values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the mask together, so a setter that runs during this pass leaves
            // its bit set for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.raltedor.platformapplication.base.customViews.sort.SortItem sortItem = this.sortItem;
        java.lang.String sortItemJavaLangStringText = null;

        // 0x6 covers item or rebind-all. For example, setClickListener alone gives 0x1, and 0x1 &
        // 0x6 is 0, so the label keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {


            if (sortItem != null) {
                // read sortItem.text
                sortItemJavaLangStringText = sortItem.getText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 covers listener or rebind-all; the listener goes on the whole row.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, sortItemJavaLangStringText);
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
            // Assigned, not ORed. 0x4 is in both masks, so every bound view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
