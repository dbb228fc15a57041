/*
 * Holds the views of a product cell and the state a subclass binds into them. The constructor
 * stores the views it is given as public fields. The protected fields below keep the product, the
 * cart handler, the wishlist flag and the click listeners until the subclass writes them to the
 * views. This class declares no setters for them.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.viewmodel.CartHandler;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;

/**
 * Base of the product cell: image, brand, name, prices, discount and stock labels, the variant
 * spinner, the wishlist icon and the quantity controls.
 */
public abstract class BaseProductDetailBinding extends ViewDataBinding {
    public final ImageView favoriteIcon;
    public final ImageView mboundView2;
    public final ImageView productImageContainer;
    public final ImageView productImage;
    public final ConstraintLayout productSpinner;
    public final Spinner spinner1;
    public final TextView itemBrandText;
    public final TextView itemMrpText;
    public final TextView itemNameText;
    public final TextView itemSellingPriceText;
    public final TextView priceText;
    public final TextView stockText;
    public final TextView textView;

    /**
     * The handler and the listeners for quantity, remove, wishlist, cart and image actions are
     * never assigned in this class, so each stays null until a subclass sets it.
     */
    protected CartHandler handler;
    protected View.OnClickListener decrementListener;
    protected View.OnClickListener incrementListener;
    protected View.OnClickListener removeListener;
    /**
     * A primitive, so it reads false until a subclass sets it.
     */
    protected boolean wishlisted;
    protected Item item;
    protected View.OnClickListener wishlistListener;
    protected View.OnClickListener cartListener;
    protected View.OnClickListener imageListener;
    /**
     * Same type as item but a separate field, so setting one leaves the other unchanged.
     */
    protected Item cartItem;
    protected ItemViewModel product;

    /**
     * Views are assigned in the order they arrive. Only those with a field below can be reached
     * through this class afterwards.
     */
    protected BaseProductDetailBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clAddRemove, ImageView favoriteIcon, ImageView mboundView2,
            ImageView productImageContainer, ImageView productImage,
            ConstraintLayout productSpinner, Spinner spinner1, TextView itemBrandText,
            TextView itemMrpText, TextView itemNameText, TextView itemSellingPriceText,
            TextView priceText, TextView stockText, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteIcon = favoriteIcon;
        this.mboundView2 = mboundView2;
        this.productImageContainer = productImageContainer;
        this.productImage = productImage;
        this.productSpinner = productSpinner;
        this.spinner1 = spinner1;
        this.itemBrandText = itemBrandText;
        this.itemMrpText = itemMrpText;
        this.itemNameText = itemNameText;
        this.itemSellingPriceText = itemSellingPriceText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.textView = textView;
    }
}
