package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;

/**
 * Base for the product detail card. It exposes the image, share and wishlist icons and the title,
 * price, MRP, discount, brand and stock texts. It also holds the bound Item and five click
 * listeners (add, brand, wishlist, variant, card), each null until set.
 */
public abstract class ProductDetailBinding3 extends ViewDataBinding {

    // views
    public final ImageView productImage;
    public final ImageView shareIcon;
    public final ImageView wishlistIcon;
    public final TextView productTitle;
    public final TextView productPrice;
    public final TextView productMrp;
    public final TextView productDiscount;
    public final TextView productBrand;
    public final TextView stockText;

    /**
     * Views are passed by position. Swapping two TextView arguments would still compile but bind
     * the wrong fields, so the subclass must keep this order.
     */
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
        this.shareIcon = shareIcon;
        this.wishlistIcon = wishlistIcon;
        this.productTitle = productTitle;
        this.productPrice = productPrice;
        this.productMrp = productMrp;
        this.productDiscount = productDiscount;
        this.productBrand = productBrand;
        this.stockText = stockText;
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
