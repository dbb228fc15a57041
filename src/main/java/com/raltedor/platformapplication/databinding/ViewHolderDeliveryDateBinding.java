/*
 * Binds one delivery day cell: a weekday label and a date label, a highlight when the day is
 * selected, and a click that selects the day through CheckoutViewModel. The day, the selected flag
 * and the view model are set separately. Labels and highlight are refreshed when their inputs
 * change. The click handler is installed only on a full rebind, and it reads the current day and
 * view model at the moment of the click.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;

/**
 * A delivery day: weekday and date, highlighted when selected; a click selects the day.
 */
public class ViewHolderDeliveryDateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView dayText;
    public final TextView dateText;
    /**
     * The cell root, taken from slot 0; it carries both the highlight and the click handler.
     */
    public final ConstraintLayout dateLayout;
    private DeliveryDay mDeliveryDay;
    private Boolean mIsSelected;
    /**
     * Read only by the click handler, never by the binding itself, so changing it updates no view.
     */
    private CheckoutViewModel mVm;
    /**
     * Bits: 0x1 day, 0x2 selected flag, 0x4 view model, 0x8 everything.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderDeliveryDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewHolderDeliveryDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayText = (TextView) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.dateLayout = (ConstraintLayout) bindings[0];
        // The labels and the highlight are all applied through getViewBindings(), which this check
        // requires to be present.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.dateLayout.setTag(null);
        this.dayText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Besides refreshing everything, the all-bit is the only trigger that installs the
            // click handler.
            mDirtyFlags = 0x8L;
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
        // Returns false for ids outside this layout; the selected flag must be a Boolean or null.
        boolean variableSet = true;
        if (BR.deliveryDay == variableId) {
            setDeliveryDay((DeliveryDay) variable);
        } else if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        } else if (BR.vm == variableId) {
            setVm((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeliveryDay(DeliveryDay deliveryDay) {
        this.mDeliveryDay = deliveryDay;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deliveryDay);
        super.requestRebind();
    }

    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    public void setVm(CheckoutViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x4 appears in no mask in executeBindings, so setting the view model alone
            // causes no view update; the click handler picks up the new value on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed inside the bound objects, so a changed DeliveryDay shows only after
        // setDeliveryDay is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a setter racing with binding keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryDay deliveryDay = this.mDeliveryDay;
        Boolean isSelected = this.mIsSelected;
        CheckoutViewModel vm = this.mVm;
        if ((dirtyFlags & 0x9L) != 0) {
            // When the day is null, neither adapter runs, so both labels keep whatever text they
            // last showed.
            if (deliveryDay != null) {
                this.mBindingComponent.getViewBindings().setDayOfWeekLabel(this.dayText, deliveryDay);
                this.mBindingComponent.getViewBindings().setDeliveryDateText(this.dateText, deliveryDay);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setIsSelected(null) gives flags 0x2, and 0x2 & 0xa is nonzero, so safeUnbox
            // turns null into false and the cell is drawn unselected.
            this.mBindingComponent.getViewBindings().setLayoutHighlight(this.dateLayout, ViewDataBinding.safeUnbox(isSelected));
        }
        // Installed only on a full rebind, that is, in the constructor or after invalidateAll;
        // later setter calls do not reinstall it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dateLayout.setOnClickListener(v -> {
                // The fields are read when the cell is clicked, not when the handler is created,
                // so the click follows the latest setters. It does nothing until both a view model
                // and a day are set.
                if (mVm != null && mDeliveryDay != null) {
                    mVm.selectDeliveryDay(mDeliveryDay);
                }
            });
        }
    }
}
