/*
 * Abstract base for one cart row's binding. It keeps the row's image and text views in public
 * final fields. It also declares the protected variables a subclass binds them from: the cart page
 * view model, the config, the row's CartItem, the CartFragment as click handler, the row position
 * and two click listeners. It has no setters or binding logic of its own, so reading these
 * variables is left to the subclass.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;

/**
 * Base of one cart row: the product image, brand, name, prices, quantity with its - and + icons,
 * the discount label and the wishlist icon.
 */
public abstract class AbstractCartItemBinding extends ViewDataBinding {
    public final ImageView ivDecrease;
    public final ImageView ivIncrease;
    public final ImageView ivProductImage;
    public final ImageView ivWishlist;
    public final TextView tvBrand;
    public final TextView tvMrp;
    public final TextView tvPositionLabel;
    public final TextView tvProductName;
    public final TextView tvQuantity;
    public final TextView tvSellingPrice;

    /**
     * Until a subclass assigns them, the object fields are null and mPosition is 0, so binding
     * code must tolerate a null item, handler or listener.
     */
    protected CartPageViewModel mViewModel;
    protected Config mConfig;
    protected CartItem mItem;
    protected CartFragment mItemHandler;
    protected int mPosition;
    protected View.OnClickListener mWishlistClickListener;
    protected View.OnClickListener mAddClickListener;

    protected AbstractCartItemBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout constraintLayout3, ImageView ivDecrease, ImageView ivIncrease,
            ImageView ivProductImage, ImageView ivWishlist, ConstraintLayout linearLayout4,
            TextView tvBrand, TextView tvMrp, TextView tvPositionLabel, TextView tvProductName,
            TextView tvQuantity, TextView tvSellingPrice) {
        // localFieldCount tells ViewDataBinding how many observed sources the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.ivDecrease = ivDecrease;
        this.ivIncrease = ivIncrease;
        this.ivProductImage = ivProductImage;
        this.ivWishlist = ivWishlist;
        this.tvBrand = tvBrand;
        this.tvMrp = tvMrp;
        this.tvPositionLabel = tvPositionLabel;
        this.tvProductName = tvProductName;
        this.tvQuantity = tvQuantity;
        this.tvSellingPrice = tvSellingPrice;
    }
}
