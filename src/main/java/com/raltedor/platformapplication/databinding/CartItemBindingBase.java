/*
 * Declares the views and variables shared by cart-row bindings. The views are the product image,
 * name, price, a struck-through price, discount, subtotal and total, an editable quantity with
 * plus and minus images, and one button. The bound values are the cart item, its state, a
 * selection flag and the cart page view model, all held for subclasses to set.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.base.customViews.StrikedTextView;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.state.CartItemState;

public abstract class CartItemBindingBase extends ViewDataBinding {

    /**
     * Holds the view passed as mBtnCartAddOn; because the field and parameter names differ, only
     * the argument position decides what lands here.
     */
    public final Button mButton;

    public final ImageView mImageMinus;

    public final ImageView mImagePlus;

    public final ImageView mImage;

    public final EditText mQuantity;

    public final TextView mName;

    public final TextView mPrice;

    public final StrikedTextView mStrikedPrice;

    public final TextView mDiscount;

    public final TextView mSubtotal;

    public final TextView mTotal;

    protected CartItem mItem;

    /**
     * A boxed Boolean, so it may be null until a subclass sets it.
     */
    protected Boolean mIsSelected;

    protected CartPageViewModel mViewModel;

    protected CartItemState mState;

    /**
     * Arguments must come in the listed order, since views are matched only by position; swapping
     * two arguments of the same type still compiles but binds the wrong view.
     */
    protected CartItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Button mBtnCartAddOn
            , com.airbnb.epoxy.Carousel mSlider
            , androidx.constraintlayout.widget.ConstraintLayout mLayout
            , ImageView mImageMinus
            , ImageView mImagePlus
            , ImageView mImage
            , EditText mQuantity
            , TextView mName
            , TextView mPrice
            , StrikedTextView mStrikedPrice
            , TextView mUnavailableText
            , TextView mDiscount
            , TextView mSubtotal
            , TextView mTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = mBtnCartAddOn;
        this.mImageMinus = mImageMinus;
        this.mImagePlus = mImagePlus;
        this.mImage = mImage;
        this.mQuantity = mQuantity;
        this.mName = mName;
        this.mPrice = mPrice;
        this.mStrikedPrice = mStrikedPrice;
        this.mDiscount = mDiscount;
        this.mSubtotal = mSubtotal;
        this.mTotal = mTotal;
    }
}
