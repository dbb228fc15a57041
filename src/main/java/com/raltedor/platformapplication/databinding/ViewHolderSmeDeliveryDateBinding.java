/*
 * Binds one selectable delivery day. The selection drives a highlight on the root layout and the
 * colors of two text views, and the delivery day fills both texts through the ViewBindings
 * component. A click on the root calls the checkout view model's selectDeliveryDay with the
 * current day. Setters store into inherited fields, set a dirty bit and request a rebind;
 * executeBindings consumes the bits under the lock and updates only the matching views.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.generated.callback.ClickCallback;
import com.raltedor.towncart.R;

/**
 * Binding for one delivery-day entry. Dirty bits are 0x1 selected, 0x2 view model, 0x4 delivery
 * day and 0x8 full rebind. Bit 0x2 is in no mask in executeBindings(), because the view model is read only when
 * a click arrives.
 */
public class ViewHolderSmeDeliveryDateBinding extends AbstractDeliveryDayBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRootLayout;
    private final android.view.View.OnClickListener mCallback;

    private long mDirtyFlags = -1L;

    public ViewHolderSmeDeliveryDateBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Maps three views: slot 0 is the root layout, and slots 2 and 1 are the text views passed
        // in that order to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ViewHolderSmeDeliveryDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                             Object[] bindings) {
        // There are no observable fields, so onFieldChange returns false for every change.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.dayLabel.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);

        // Created once, before invalidateAll(), so the first pass in executeBindings() can attach it. It is attached only on
        // a full rebind (0x8). It stays correct because onClick reads the current fields.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops pending bits without losing any update, since 0x8 is in the 0x9,
            // 0xc and 0x8 masks. It also reattaches the click callback.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing, and each known id reaches the setter
        // that notifies with the same id.
        if (71 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setViewModel((com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel) variable);
        }
        else if (42 == variableId) {
            setDeliveryDay((com.raltedor.platformapplication.features.checkout.data.DeliveryDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeliveryDay(com.raltedor.platformapplication.features.checkout.data.DeliveryDay DeliveryDay) {
        // Within a pass only the texts read this value, but onClick reads it as well, so a new day
        // changes what a click sends even before the next pass.
        this.deliveryDay = DeliveryDay;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setSelected(java.lang.Boolean Selected) {
        this.isSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setViewModel(com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel ViewModel) {
        // Stored in the inherited dayViewModel field, which only onClick reads.
        this.dayViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel dayViewModel = this.dayViewModel;
        com.raltedor.platformapplication.features.checkout.data.DeliveryDay deliveryDay = this.deliveryDay;

        boolean viewModelJavaLangObjectNull = false;
        // With a null view model the click does nothing; a null delivery day is passed on as it
        // is.
        viewModelJavaLangObjectNull = (dayViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            dayViewModel.selectDeliveryDay(deliveryDay);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = this.isSelected;
        com.raltedor.platformapplication.features.checkout.data.DeliveryDay deliveryDay = this.deliveryDay;

        int colorInt = 0;
        int colorDayLabel = 0;
        boolean isSelectedBoolean = false;


        // Example: setSelected(true) gives 0x1. Because 0x1 & 0x9 is nonzero, the layout is
        // highlighted and both texts turn white; because 0x1 & 0xc is zero, the day texts are not
        // rebuilt.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null selection unboxes to false and renders as unselected, with dayLabel in
            // darker_gray and dateText in hint_color.
            isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0x9L) != 0) {
                if(isSelectedBoolean) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(isSelectedBoolean) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Each color is resolved against the text view it will be applied to.
            colorInt = isSelectedBoolean ? getColorFromResource(dateText, R.color.white) : getColorFromResource(dateText, R.color.hint_color);
            colorDayLabel = isSelectedBoolean ? getColorFromResource(dayLabel, R.color.white) : getColorFromResource(dayLabel, R.color.darker_gray);
        }
        // The highlight and both text colors update in the same step, so after a pass they never
        // show different selection states.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mBindingComponent.getViewBindings().setLayoutHighlight(
                    this.mRootLayout,
                    isSelectedBoolean);
            this.dayLabel.setTextColor(colorDayLabel);
            this.dateText.setTextColor(colorInt);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both texts depend only on the delivery day, so they rerun on 0x4 or a full rebind
            // but not on a selection change.
            this.mBindingComponent.getViewBindings().setDeliveryDateText(
                    this.dayLabel,
                    deliveryDay);
            this.mBindingComponent.getViewBindings().setDayOfWeekLabel(
                    this.dateText,
                    deliveryDay);
        }
    }
}
