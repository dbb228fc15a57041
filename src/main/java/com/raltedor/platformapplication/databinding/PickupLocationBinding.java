/*
 * Fills a pickup location row: name and address texts, a check icon whose visibility follows a
 * Boolean, and one click listener shared by two icons. Setters store their values, set dirty bit
 * 1, 2 or 4 and request a rebind. invalidateAll sets bit 8, and executeBindings tests each block
 * against its own bit combined with 8. The binding component's ViewBindings does the text and
 * visibility work.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class PickupLocationBinding extends BasePickupLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageView14 is found by id, into slot 4. That gives five slots in all, matching the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.imageView14, 4);
    }

    private long mDirtyFlags = -1L;

    public PickupLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 66, 78 and 88 select the three setters; any other id returns false and stores
        // nothing.
        if (66 == variableId) {
            setSelected((Boolean) variable);
        } else if (78 == variableId) {
            setLocation((PickupLocation) variable);
        } else if (88 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(Boolean value) {
        this.selected = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setLocation(PickupLocation value) {
        this.location = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        boolean selectedBoolean = false;
        PickupLocation location = this.location;
        String address = null;
        String name = null;
        View.OnClickListener clickListener = this.clickListener;

        // A null selected unboxes to false, so the check icon is bound as not visible.
        if ((9L & dirtyFlags) != 0) {
            selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        if ((10L & dirtyFlags) != 0) {
            // A null location leaves name and address null, and those nulls are still passed to
            // setPlainText below.
            if (location != null) {
                // read location.address
                address = location.address;
                // read location.name
                name = location.name;
            }
        }
        // Mask 12 is the listener bit 4 plus bit 8. The edit and check icons always receive the
        // same listener, including null.
        if ((12L & dirtyFlags) != 0) {
            this.editIcon.setOnClickListener(clickListener);
            this.checkIcon.setOnClickListener(clickListener);
        }
        if ((9L & dirtyFlags) != 0) {
            // Example: setSelected(true) sets bit 1. 9 & 1 is nonzero, so the icon is shown, while
            // 10 & 1 and 12 & 1 are 0, so the texts and listeners are left alone.
            this.mBindingComponent.getViewBindings().setImageVisible(this.checkIcon, selectedBoolean);
        }
        if ((10L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewBindings().setPlainText(this.nameText, name);
            this.mBindingComponent.getViewBindings().setPlainText(this.addressText, address);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any flags with 8 so the next pass runs all three blocks.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PickupLocationBinding(DataBindingComponent bindingComponent, View root, Object[] boundLayouts) {
        // Slot 4, the view found by id, goes first to the base class, followed by the root and the
        // three views this class binds.
        super(bindingComponent, root, 0, (ImageView) boundLayouts[4], (ConstraintLayout) boundLayouts[0],
                (ImageView) boundLayouts[3], (TextView) boundLayouts[1], (TextView) boundLayouts[2]);
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.editIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
