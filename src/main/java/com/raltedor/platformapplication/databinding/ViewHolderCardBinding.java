/*
 * Binds a saved card row: the card brand's icon, the card number text, and a click listener on the
 * row container. The card and the listener are set separately, and each one marks its own dirty
 * bit. executeBindings resolves the icon through ViewBindings.setCardBrandIcon and updates only
 * what the changed bits require.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.hyperpay.data.Card;

/**
 * A saved card: brand icon and masked number; the row runs the card click listener.
 */
public class ViewHolderCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ImageView brandIcon;
    public final TextView numberText;
    /**
     * The row root from slot 0; it is the view that receives the card click listener.
     */
    public final LinearLayout container;
    private Card mCard;
    private View.OnClickListener mCardClick;
    /**
     * Bits: 0x1 card, 0x2 click listener, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 the brand icon and 2 the number text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewHolderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.brandIcon = (ImageView) bindings[1];
        this.numberText = (TextView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        // The brand icon is set through getViewBindings(), which needs this component to be
        // present.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.container.setTag(null);
        this.brandIcon.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks in executeBindings, so one assignment forces the icon, the
            // text and the listener to rebind.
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
        // Returns false for variables this layout does not declare, so the caller can tell the id
        // was not handled.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((Card) variable);
        } else if (BR.cardClick == variableId) {
            setCardClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(Card card) {
        this.mCard = card;
        // Merged into any pending bits under the lock, so repeated calls before the next frame
        // produce a single rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    public void setCardClick(View.OnClickListener cardClick) {
        this.mCardClick = cardClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside Card is observed, so a changed card shows only after setCard is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a setter that runs mid-binding sets its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card card = this.mCard;
        View.OnClickListener cardClick = this.mCardClick;
        // 0x5 is card or all; a null card passes null to both the icon adapter and the number
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getViewBindings().setCardBrandIcon(this.brandIcon, card != null ? card.getCardBrand() : null);
            TextViewBindingAdapter.setText(this.numberText, card != null ? card.getNumber() : null);
        }
        // Example: after only setCardClick, the flags are 0x2; 0x2 & 0x5 is 0, so the icon and
        // text are skipped, and 0x2 & 0x6 is nonzero, so only the listener changes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(cardClick);
        }
    }
}
