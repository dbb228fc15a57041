/*
 * Declares the views and variables of a saved-card row: a layout, an icon and two text views for
 * the card number and expiry, along with the bound card and a click listener. A subclass supplies
 * setCard and the mapped views that feed the constructor.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.hyperpay.data.Card;

public abstract class CardItemBindingBase extends ViewDataBinding {

    public final ConstraintLayout mLayout;

    public final ImageView mIcon;

    public final TextView mNumber;

    public final TextView mExpiry;

    /**
     * Protected so that a subclass implementing setCard can keep the bound card here.
     */
    protected Card mCard;

    protected View.OnClickListener mCallback;

    protected CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout mLayout
            , ImageView mIcon
            , TextView mNumber
            , TextView mExpiry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayout = mLayout;
        this.mIcon = mIcon;
        this.mNumber = mNumber;
        this.mExpiry = mExpiry;
    }

    public abstract void setCard(Card Card);
}
