/*
 * Binds a delivery address row: four text fields filled from the address, a check icon for the
 * default address, edit and delete controls that appear only when editing is allowed, and three
 * separate click listeners. The view references and model fields belong to the superclass
 * AddressItemBinding. The setters here store each input into those fields and mark one dirty bit
 * per input. executeBindings maps each bit to the views that depend on it, so changing one flag or
 * listener touches only its own views.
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
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.towncart.R;

/**
 * An address row: the address lines, a check mark on the default one, edit and delete buttons shown
 * when the row can be edited, and the row click.
 */
public class ViewHolderDeliveryAddressBinding extends AddressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The edit, delete and arrow icons have ids but no binding expressions, so they are placed
        // in slots 8, 9 and 10 by id and passed on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit_address, 8);
        sViewsWithIds.put(R.id.iv_delete_address, 9);
        sViewsWithIds.put(R.id.iv_address_arrow, 10);
    }

    /**
     * Slot 3 text, filled with the landmark.
     */
    private final TextView line1;
    /**
     * Slot 4 text, filled with the city.
     */
    private final TextView line2;
    /**
     * Bits: 0x1 address, 0x2 default flag, 0x4 edit flag, 0x8 row click, 0x10 edit click, 0x20
     * delete click, 0x40 everything.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderDeliveryAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 7 are tagged views and 8 to 10 are the id-only icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewHolderDeliveryAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.line1 = (TextView) bindings[3];
        this.line2 = (TextView) bindings[4];
        // Tags are cleared on the eight tagged views; the id-only icons in slots 8 to 10 carry no
        // binding tag.
        this.container.setTag(null);
        this.checkIcon.setTag(null);
        this.titleView.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.addressView.setTag(null);
        this.editContainer.setTag(null);
        this.deleteContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in all six masks in executeBindings, so this one bit rebinds every
            // text, visibility and listener.
            mDirtyFlags = 0x40L;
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
        // Each of the six ids routes to its setter; any other id returns false. The two flags must
        // be Boolean or null, or the cast throws.
        boolean variableSet = true;
        if (BR.address == variableId) {
            setAddress((Address) variable);
        } else if (BR.isDefault == variableId) {
            setIsDefault((Boolean) variable);
        } else if (BR.canEdit == variableId) {
            setCanEdit((Boolean) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (BR.editClick == variableId) {
            setEditClick((View.OnClickListener) variable);
        } else if (BR.deleteClick == variableId) {
            setDeleteClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(Address address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    public void setIsDefault(Boolean isDefault) {
        // The default flag is stored in the inherited mDefaultAddress field and drives the check
        // icon.
        this.mDefaultAddress = isDefault;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDefault);
        super.requestRebind();
    }

    public void setCanEdit(Boolean canEdit) {
        // The edit permission is stored in the inherited mSelected field; executeBindings reads it
        // back to show or hide the edit and delete controls.
        this.mSelected = canEdit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.canEdit);
        super.requestRebind();
    }

    public void setOnClick(View.OnClickListener onClick) {
        // The row click listener is kept in mSelectListener and installed on the container.
        this.mSelectListener = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    public void setEditClick(View.OnClickListener editClick) {
        this.mEditListener = editClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.editClick);
        super.requestRebind();
    }

    public void setDeleteClick(View.OnClickListener deleteClick) {
        this.mDeleteListener = deleteClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.deleteClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside an Address reach the views only
        // through another setAddress call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter that runs during binding
        // schedules its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = this.mAddress;
        Boolean isDefault = this.mDefaultAddress;
        Boolean canEdit = this.mSelected;
        View.OnClickListener onClick = this.mSelectListener;
        View.OnClickListener editClick = this.mEditListener;
        View.OnClickListener deleteClick = this.mDeleteListener;
        // The title view shows the address text and the last text view shows the pincode; a null
        // address sets all four texts to null.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, address != null ? address.getAddress() : null);
            TextViewBindingAdapter.setText(this.line1, address != null ? address.getLandmark() : null);
            TextViewBindingAdapter.setText(this.line2, address != null ? address.getCity() : null);
            TextViewBindingAdapter.setText(this.addressView, address != null ? address.getPincode() : null);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null flag into false. Example: setIsDefault(null) leaves the flags
            // at 0x2, and 0x2 & 0x42 is nonzero, so the check becomes INVISIBLE and keeps its
            // space, which keeps the row layout from shifting.
            this.checkIcon.setVisibility(ViewDataBinding.safeUnbox(isDefault) ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // One value drives both controls, so edit and delete are always shown or hidden
            // together; a null flag counts as false and gives GONE.
            int editVisibility = ViewDataBinding.safeUnbox(canEdit) ? View.VISIBLE : View.GONE;
            this.editContainer.setVisibility(editVisibility);
            this.deleteContainer.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.container.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.editContainer.setOnClickListener(editClick);
        }
        // Each listener has its own mask; for example, after setDeleteClick alone the flags are
        // 0x20, which matches only 0x60, so only the delete control is rewired.
        if ((dirtyFlags & 0x60L) != 0) {
            this.deleteContainer.setOnClickListener(deleteClick);
        }
    }
}
