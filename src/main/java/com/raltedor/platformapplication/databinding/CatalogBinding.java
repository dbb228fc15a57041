package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.category.ui.CategoryFragment;

/**
 * Base class for the catalog layout binding. The constructor receives 39 views but keeps 25.
 * Arrows, titles, app-download images and several others are not stored and are reachable only
 * through the layout.
 */
public abstract class CatalogBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bannerLayout;
    public final ConstraintLayout searchLayout;
    public final ConstraintLayout sliderLayout;
    public final ConstraintLayout categoriesLayout;
    public final ConstraintLayout offersLayout;
    public final ConstraintLayout deliveryLayout;
    public final ConstraintLayout promoLayout;
    public final ImageView logoImage;
    public final RecyclerView productsRecyclerView;
    public final ConstraintLayout footerLayout;
    public final RecyclerView brandsRecyclerView;
    public final ConstraintLayout emptyStateLayout;
    public final AbstractSocialShareBinding toolbarBinding;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView quantityText;
    public final TextView ratingText;
    public final TextView ratingCountText;
    public final ConstraintLayout cartLayout;
    public final ImageView cartIcon;
    public final TextView badgeText;
    // variables
    protected CategoryFragment viewModel;

    protected CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ConstraintLayout headerLayout
        , ConstraintLayout bannerLayout
        , ConstraintLayout searchLayout
        , ConstraintLayout sliderLayout
        , ConstraintLayout categoriesLayout
        , ConstraintLayout offersLayout
        , TextView sliderTitleText
        , ImageView sliderViewAllArrow
        , ConstraintLayout deliveryLayout
        , ImageView categoriesViewAllArrow
        , ImageView appIconImage
        , TextView appTitleText
        , TextView appDescriptionText
        , ConstraintLayout downloadAppLayout
        , ImageView googlePlayImage
        , ImageView appStoreImage
        , ImageView downloadQrImage
        , ImageView logoImage
        , RecyclerView productsRecyclerView
        , TextView productsTitleText
        , ImageView productViewAllArrow
        , ConstraintLayout footerLayout
        , RecyclerView brandsRecyclerView
        , ImageView brandsViewAllArrow
        , ConstraintLayout emptyStateLayout
        , AbstractSocialShareBinding shareLayout
        , TextView nameText
        , TextView descriptionText
        , TextView unitsText
        , TextView quantityUnit
        , TextView quantityText
        , TextView unitPriceText
        , TextView priceText
        , TextView totalPriceText
        , ImageView sfbExpand
        , ConstraintLayout cartLayout
        , ImageView cartIcon
        , TextView cartCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.bannerLayout = bannerLayout;
        this.searchLayout = searchLayout;
        this.sliderLayout = sliderLayout;
        this.categoriesLayout = categoriesLayout;
        this.offersLayout = offersLayout;
        this.deliveryLayout = deliveryLayout;
        // From here on, some fields take a parameter of another name. promoLayout holds
        // downloadAppLayout.
        this.promoLayout = downloadAppLayout;
        this.logoImage = logoImage;
        this.productsRecyclerView = productsRecyclerView;
        this.footerLayout = footerLayout;
        this.brandsRecyclerView = brandsRecyclerView;
        this.emptyStateLayout = emptyStateLayout;
        this.toolbarBinding = shareLayout;
        // Registers the included share layout's binding as a child of this one. It must follow the
        // assignment above, because it passes that field.
        this.setContainedBinding(this.toolbarBinding);
        // titleText is nameText, subtitleText is descriptionText, priceText is unitPriceText,
        // discountText is priceText, quantityText is quantityUnit, ratingText is unitsText and
        // ratingCountText is quantityText. totalPriceText and sfbExpand are dropped.
        this.titleText = nameText;
        this.subtitleText = descriptionText;
        this.priceText = unitPriceText;
        this.discountText = priceText;
        this.quantityText = quantityUnit;
        this.ratingText = unitsText;
        this.ratingCountText = quantityText;
        this.cartLayout = cartLayout;
        this.cartIcon = cartIcon;
        this.badgeText = cartCountText;
    }
    public abstract void setViewModel(@Nullable CategoryFragment ViewModel);
}
