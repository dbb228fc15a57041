/*
 * Concrete binding for one account menu cell. mapBindings fills four slots: the root
 * ConstraintLayout at 0, the icon at 1 and the title at 2, found through the layout's binding
 * tags, and the LinearLayout at 3, found by id. The two variables, the menu item and the click
 * listener, each set one dirty bit and request a rebind. executeBindings then copies the item's
 * icon and title into the views and installs a click listener that passes the item's tag to
 * onSelect.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.model.AccountMenuItem;
import com.raltedor.towncart.R;

/**
 * One cell of the account menu: icon and title of the item; a click hands the item's tag to the
 * listener.
 */
public class ViewHolderAccountMenuItemBinding extends ImageTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the LinearLayout is found by id; the other three views carry binding tags in the
        // layout, which is why their tags are cleared after mapping.
        sViewsWithIds.put(R.id.ll_account_menu_item, 3);
    }

    private final LinearLayout container;
    private final ImageView icon;
    private final TextView titleText;
    private final ConstraintLayout cardView;
    private AccountMenuItem mMenuItem;
    private AccountFragment.MenuItemSelectListener mItemClick;
    private long mDirtyFlags = -1L;

    public ViewHolderAccountMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHolderAccountMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]);
        this.container = (LinearLayout) bindings[3];
        this.icon = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.cardView = (ConstraintLayout) bindings[0];
        // Clearing the tags left by the layout frees each view's tag for other use; the root's tag
        // is then replaced by setRootTag.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the two variable bits, and it makes both blocks in
            // executeBindings run.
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
        boolean variableSet = true;
        if (BR.menuItem == variableId) {
            setMenuItem((AccountMenuItem) variable);
        } else if (BR.itemClick == variableId) {
            setItemClick((AccountFragment.MenuItemSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItem(AccountMenuItem menuItem) {
        this.mMenuItem = menuItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuItem);
        super.requestRebind();
    }

    public void setItemClick(AccountFragment.MenuItemSelectListener itemClick) {
        this.mItemClick = itemClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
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
        AccountMenuItem menuItem = this.mMenuItem;
        AccountFragment.MenuItemSelectListener itemClick = this.mItemClick;
        // 0x5 is the menu-item bit plus the full-rebind bit. A null item leaves the icon and title
        // untouched, so the views keep the values from the previous pass.
        if ((dirtyFlags & 0x5L) != 0) {
            if (menuItem != null) {
                this.icon.setImageResource(menuItem.getIcon());
                this.titleText.setText(menuItem.getTitle());
            }
        }
        // 0x7 covers both variables and the full-rebind bit, since the listener needs both.
        // Example: calling setItemClick alone gives dirtyFlags 0x2, which skips the block above
        // but reattaches the click listener here. If either value is null, the click listener is
        // removed.
        if ((dirtyFlags & 0x7L) != 0) {
            // The lambda captures the local menuItem, so a later click sends the tag of the item
            // bound in this pass.
            this.cardView.setOnClickListener(itemClick == null || menuItem == null ? null
                    : v -> itemClick.onSelect(menuItem.getTag()));
        }
    }
}
