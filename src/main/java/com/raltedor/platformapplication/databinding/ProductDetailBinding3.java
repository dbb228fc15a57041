/*
 * Abstract data-binding base for a product card that exposes the image, price, brand and quantity
 * views. It also holds the item and five click listeners (add, brand, wishlist, variant, card) as
 * protected state for a subclass to bind. The field names differ from the constructor's parameter
 * names, so the constructor body is the reference for which view each field holds.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;

public abstract class ProductDetailBinding3 extends ViewDataBinding {

    // views
    public final ImageView productImage;
    public final ImageView removeButton;
    public final ImageView addButton;
    public final TextView nameText;
    public final TextView sellingPriceText;
    public final TextView mrpText;
    public final TextView discountText;
    public final TextView brandText;
    public final TextView quantityText;

    protected ProductDetailBinding3(Object bindingComponent
            , View root
            , int localFieldCount
            , ConstraintLayout productCardLayout
            , ImageView productImage
            , ImageView shareIcon
            , ImageView wishlistIcon
            , ConstraintLayout productInfoLayout
            , TextView productTitle
            , TextView productPrice
            , TextView productMrp
            , TextView productDiscount
            , TextView productBrand
            , TextView stockText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        // removeButton and addButton are the views passed as shareIcon and wishlistIcon, and
        // nameText through quantityText take the title, price, MRP, discount, brand and stock
        // views in that order.
        this.removeButton = shareIcon;
        this.addButton = wishlistIcon;
        this.nameText = productTitle;
        this.sellingPriceText = productPrice;
        this.mrpText = productMrp;
        this.discountText = productDiscount;
        this.brandText = productBrand;
        this.quantityText = stockText;
    }

    // variables
    protected Item mItem;

    // listeners
    protected android.view.View.OnClickListener mOnAddClickListener;

    protected android.view.View.OnClickListener mOnBrandClickListener;

    protected android.view.View.OnClickListener mOnWishlistClickListener;

    protected android.view.View.OnClickListener mOnVariantClickListener;

    protected android.view.View.OnClickListener mOnCardClickListener;
}
