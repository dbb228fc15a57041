/*
 * Binds one filter row, a checkbox with a count beside it, to a FilterSelectionItem and two
 * listeners. Setters store their input, set a dirty bit (0x1 checked listener, 0x2 item, 0x4 click
 * listener, 0x8 full invalidation) and schedule a rebind. executeBindings then reads the item's
 * selection and its FilterKeyDataHolder to set the checkbox's checked state, label and font style
 * and the count text, and attaches whichever listeners changed. Font style and integer text go
 * through the binding component's ViewBindings.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.base.customViews.filter.data.FilterKeyDataHolder;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.common.util.ViewBindings;

public class FilterItemBinding extends FilterItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // No views are looked up by id; all three slots (root container, checkbox, count text) are
        // filled by tag.
        VIEW_IDS = null;
    }
    // bit flags of the variables changed since the last binding pass
    private long dirtyFlags = -1L;

    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls mBindingComponent.getViewBindings().
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30, 54 and 90 route to the checked listener, item and click listener setters; any
        // other id returns false.
        if (30 == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (54 == variableId) {
            setItem((FilterSelectionItem) variable);
        }
        else if (90 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener CheckedListener) {
        this.checkedListener = CheckedListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable FilterSelectionItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener checkListener = this.checkedListener;
        // Field declarations go here
        String filterItemName = null;
        String fontStyle = null;
        Boolean selected = null;
        int count = 0;
        FilterSelectionItem Item = this.item;
        int itemIsSelected = 0;
        // [End] Field Declaration
        // value evaluation
        View.OnClickListener clickListener = this.clickListener;
        // [End] Value evaluation
        // field assignments
        if ((dirtyFlags & 0xaL)!= 0 ) {
            if( Item != null) {
                selected = Item.isSelected;
                FilterKeyDataHolder FilterKeyDataholder = Item.getData();
                if (FilterKeyDataholder != null) {
                    count = FilterKeyDataholder.getCount();
                    filterItemName = FilterKeyDataholder.getName();
                }
            }
            itemIsSelected = safeUnbox(selected) ? 1 : 0;
            if ((dirtyFlags & 0xaL)!= 0 ) {
                if (itemIsSelected != 0) {
                    dirtyFlags |= 32;
                }
                else {
                    dirtyFlags |= 16;
                }
            }
            // Example: isSelected true gives itemIsSelected 1 and fontStyle "bold"; false or null,
            // unboxed by safeUnbox, gives 0 and "normal".
            fontStyle = itemIsSelected != 0 ? "bold": "normal";
        }
        if ((dirtyFlags & 0xaL)!= 0) {
        // [Start] Custom Setters
        CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected != 0);
        TextViewBindingAdapter.setText(this.checkBox, filterItemName);
        mBindingComponent.getViewBindings().setFontStyle(this.checkBox, fontStyle);
        mBindingComponent.getViewBindings().setIntegerText(this.countText, count);
        // [END] Custom setters
        }
        // Mask 0xc is click listener (0x4) or invalidation.
        if ((dirtyFlags & 0xcL)!= 0) {
            // [Start] Standard Setters
            this.checkBox.setOnClickListener(clickListener
            );
            // [End] Standard Setters
        }
        // Mask 0x9 is checked listener (0x1) or invalidation; with a null InverseBindingListener,
        // setListeners just installs checkListener as the checkbox's OnCheckedChangeListener.
        if ((dirtyFlags & 0x9L) != 0) {
            // [Start] event listener
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkListener, null);
            // [End] Event listener
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags!= 0) {
                return true;
            }
        }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x8, which 0xa, 0xc and 0x9 all include, so the next pass
            // rebinds every view and listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
