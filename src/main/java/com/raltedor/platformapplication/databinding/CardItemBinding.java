/*
 * Binds one saved payment card row: the card's brand icon, its number, and a click listener on the
 * whole row layout. setCard and setClickListener each store a value, set their own dirty bit (0x1
 * and 0x2) and request a rebind. executeBindings then takes and clears the bits under the lock and
 * updates only the views whose inputs changed. invalidateAll sets 0x4, which both masks in
 * executeBindings include, so one full pass refreshes every view.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.raltedor.towncart.R;

public class CardItemBinding extends CardItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_change has no bound expression, so mapBindings finds it by id and puts it in slot 3
        // of the four-slot array.
        sViewsWithIds.put(R.id.tv_change, 3);
    }

    public CardItemBinding(final DataBindingComponent bindingComponent,
                           final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        // The brand icon is set through mBindingComponent.getViewBindings(), so a missing component fails at
        // construction.
        ensureBindingComponentIsNotNull(com.raltedor.platformapplication.common.util.ViewBindings.class);
        this.mLayout.setTag(null);
        this.mIcon.setTag(null);
        this.mNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone is enough because both masks in executeBindings
            // (0x5 and 0x6) contain it.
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 23 and 24 are the same ids that setCard and setClickListener pass to notifyPropertyChanged(...).
        if (23 == variableId) {
            setCard((com.raltedor.platformapplication.features.hyperpay.data.Card) variable);
        } else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(final com.raltedor.platformapplication.features.hyperpay.data.Card Card) {
        this.mCard = Card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setClickListener(final android.view.View.OnClickListener ClickListener) {
        this.mCallback = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and reset inside the lock, so a setter running during the pass
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardGetNumber = null;
        com.raltedor.platformapplication.features.hyperpay.data.Card card = mCard;
        java.lang.String cardCardBrand = null;
        android.view.View.OnClickListener clickListener = mCallback;

        // 0x5 means the card (0x1) or a full refresh (0x4) changed. With a null card, the brand
        // and number stay null and are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (card != null) {
                cardCardBrand = card.getCardBrand();
                cardGetNumber = card.getNumber();
            }
        }
        // 0x6 means the listener (0x2) or a full refresh changed. A null listener is set as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getViewBindings().setCardBrandIcon(this.mIcon, cardCardBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNumber, cardGetNumber);
        }
    }
}
