/*
 * Abstract holder for the views of a product detail cell. A subclass passes the inflated views to
 * the constructor, which keeps fifteen of them as public final fields so callers can reach them
 * directly. The protected variable fields hold the values a subclass binds into those views: the
 * item and its variant, the view model, the cart handler, the out-of-stock flag and five click
 * listeners.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.viewmodel.CartHandler;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;
import com.synnapps.carouselview.CarouselView;

/**
 * Base of the product detail cell: the image carousel, brand, name, prices, stock label, the
 * quantity controls, the variant carousel and the details tabs.
 */
public abstract class ProductItemBaseBinding extends ViewDataBinding {
    public final ImageView wishlistIcon;
    public final ImageView incrementIcon;
    public final ImageView decrementIcon;
    public final CarouselView imageCarousel;
    public final ConstraintLayout rootLayout;
    public final Carousel variantCarousel;
    public final TabLayout tabLayout;
    public final TextView brandText;
    public final TextView detailsText;
    public final TextView nameText;
    public final TextView mrpText;
    public final TextView discountText;
    public final TextView outOfStockText;
    public final TextView quantityText;
    public final TextView sellingPriceText;

    /**
     * Variable slots for the layout, protected so that a subclass can store values in them and
     * read them when it binds. mItem and mVariantItem share the Item type, so the product and the
     * chosen variant are held separately.
     */
    protected View.OnClickListener mOnCardClickListener;
    protected Item mItem;
    protected ItemViewModel mViewModel;
    protected View.OnClickListener mOnWishlistClickListener;
    protected boolean mOutOfStock;
    protected Item mVariantItem;
    protected View.OnClickListener mOnAddClickListener;
    protected View.OnClickListener mOnVariantClickListener;
    protected View.OnClickListener mOnBrandClickListener;
    protected CartHandler mHandler;

    /**
     * The caller supplies the views in exactly this order. cardLayout, clItemImage,
     * constraintLayout2, guideline11 and layoutVariants are accepted but not stored, so this type
     * gives no reference to them.
     */
    protected ProductItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardLayout, ConstraintLayout clItemImage, ConstraintLayout constraintLayout2,
            ImageView wishlistIcon, Guideline guideline11, ImageView incrementIcon,
            ImageView decrementIcon, CarouselView imageCarousel, ConstraintLayout layoutVariants,
            ConstraintLayout rootLayout, Carousel variantCarousel, TabLayout tabLayout,
            TextView brandText, TextView detailsText, TextView nameText, TextView mrpText,
            TextView discountText, TextView outOfStockText, TextView quantityText,
            TextView sellingPriceText) {
        // super must run before the fields are assigned; localFieldCount tells the base class how
        // many observable local fields it tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.wishlistIcon = wishlistIcon;
        this.incrementIcon = incrementIcon;
        this.decrementIcon = decrementIcon;
        this.imageCarousel = imageCarousel;
        this.rootLayout = rootLayout;
        this.variantCarousel = variantCarousel;
        this.tabLayout = tabLayout;
        this.brandText = brandText;
        this.detailsText = detailsText;
        this.nameText = nameText;
        this.mrpText = mrpText;
        this.discountText = discountText;
        this.outOfStockText = outOfStockText;
        this.quantityText = quantityText;
        this.sellingPriceText = sellingPriceText;
    }
}
