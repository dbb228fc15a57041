/*
 * Binds a contact-us menu row from a ContactUsMenuItem, an active flag and a click listener. The
 * active flag picks the row background and which of the item's two icons is shown. The item
 * supplies the title text, and the listener goes on the row layout. Setters mark a dirty bit and
 * request a rebind; executeBindings consumes the bits and updates only the affected views. The
 * invalidateAll call in the constructor marks the initial-bind bit, so the first pass sets all of
 * them.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class ContactUsMenuItemBindingImpl extends ContactUsMenuItemBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The 3-slot array holds the row layout at 0, the icon at 1 and the title at 2; they are read
     * here as mLayout, mIcon and mTitle.
     */
    public ContactUsMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ContactUsMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Required because executeBindings sets the icon through the component's ViewBindings.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mLayout.setTag(null);
        this.mIcon.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside masks 0xd, 0x9, 0xc and 0xa, so the first pass binds the
                // background, icon, title and listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged; unknown ids return false.
        if (71 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else if (74 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (80 == variableId) {
            setItem((com.raltedor.platformapplication.model.ContactUsMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 feeds masks 0xd and 0x9, so the background and icon are recomputed but the title is
     * not.
     */
    public void setActive(@Nullable java.lang.Boolean Active) {
        this.mIsSelected = Active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested only by mask 0xa, so a new listener just re-sets the row's
     * OnClickListener; null removes it.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mCallback = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds masks 0xd and 0xc, which refresh the icon and the title.
     */
    public void setItem(@Nullable com.raltedor.platformapplication.model.ContactUsMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Active = mIsSelected;
        android.view.View.OnClickListener ClickListener = mCallback;
        com.raltedor.platformapplication.model.ContactUsMenuItem item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemActive = false;
        int menuText = 0;
        int colorLightgray = 0;
        int itemActiveIcon = 0;
        int itemInActiveIcon = 0;
        int menuItemIconValue = 0;

        // Mask 0xd (active, item or initial) means the icon must be redone. The flag is unboxed
        // once, null as false, and reused for the icon and color choices.
        if ((dirtyFlags & 0xdL) != 0) {


                // read safeUnbox(Active)
                androidxDatabindingViewDataBindingSafeUnboxItemActive = androidx.databinding.ViewDataBinding.safeUnbox(Active);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemActive) {
                        // These bits mark in the local copy which icon branch applies, so the 0x30
                        // block below calls only the one getter it needs.
                        dirtyFlags |= 0x20L;
                    }
                else {
                        dirtyFlags |= 0x10L;
                    }
            }
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemActive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // Active rows get a light-gray color; inactive rows get color 0, which the background
            // step turns into a transparent drawable.
            if((dirtyFlags & 0x9L) != 0) {
                // read Active ? getColorFromResource(mLayout, R.color.lightGray) : 0
                colorLightgray = (androidxDatabindingViewDataBindingSafeUnboxItemActive) ? (getColorFromResource(mLayout, R.color.lightGray)) : (0);
            }
        }
        // Mask 0xc means item change or initial bind. menuText is an int, so setText below uses
        // the TextView overload that takes a string resource id.
        if ((dirtyFlags & 0xcL) != 0) {


                if (item != null) {
                    // read menuItem.menuText
                    menuText = item.getMenuText();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {


                // Example: active true with an item present set 0x20 above, so only getActiveIcon
                // runs, itemInActiveIcon stays 0, and the choice below returns the active icon.
                if ((dirtyFlags & 0x20L) != 0 && item != null) {
                    // read menuItem.activeIcon
                    itemActiveIcon = item.getActiveIcon();
                }
                if ((dirtyFlags & 0x10L) != 0 && item != null) {
                    // read menuItem.inActiveIcon
                    itemInActiveIcon = item.getInActiveIcon();
                }
        }
        // With no item both icon values stay 0, and 0 is what setImageResourceId receives.
        if ((dirtyFlags & 0xdL) != 0) {
                // read Active ? menuItem.activeIcon : menuItem.inActiveIcon
                menuItemIconValue = (androidxDatabindingViewDataBindingSafeUnboxItemActive) ? (itemActiveIcon) : (itemInActiveIcon);
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // convertColorToDrawable wraps the int in a ColorDrawable, so color 0 gives a
                // transparent background rather than none.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorLightgray));
        }
        // Mask 0xa means a listener change or initial bind.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mLayout.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mBindingComponent.getViewBindings().setImageResourceId(this.mIcon, menuItemIconValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mTitle.setText(menuText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Active
        flag 1 (0x2L): ClickListener
        flag 2 (0x4L): menuItem
        flag 3 (0x8L): null
        flag 4 (0x10L): Active ? menuItem.activeIcon : menuItem.inActiveIcon == false
        flag 5 (0x20L): Active ? menuItem.activeIcon : menuItem.inActiveIcon == true
        flag 6 (0x40L): Active ? getColorFromResource(mLayout, R.color.lightGray) : 0 == false
        flag 7 (0x80L): Active ? getColorFromResource(mLayout, R.color.lightGray) : 0 == true
    flag mapping end*/
}
