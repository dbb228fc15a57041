/*
 * Abstract base for the catalog screen's data binding. A subclass passes the inflated layout's
 * views into the constructor, and this class stores a subset of them, plus one nested social-share
 * binding, under final public fields. Several fields hold a view whose argument name points to
 * another part of the layout, so check the constructor before moving a view in the layout. The
 * only binding variable is a CategoryFragment, set through the abstract setViewModel.
 */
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
 * Base class for the catalog layout binding. The constructor receives 39 views but keeps 26.
 * Arrows, titles, app-download images and several others are not stored and are reachable only
 * through the layout.
 */
public abstract class CatalogBinding extends ViewDataBinding {

    // views
    public final RecyclerView categoryList;
    public final ConstraintLayout parentCategoryLayout;
    public final ConstraintLayout bannerLayout;
    public final ConstraintLayout allCategoriesLayout;
    public final ConstraintLayout sliderLayout;
    /**
     * Typed as a ConstraintLayout, not a button; it receives the categoriesLayout argument.
     */
    public final ConstraintLayout logoutButton;
    public final ConstraintLayout categoryDetailsLayout;
    public final ConstraintLayout supportContactLayout;
    public final ConstraintLayout secondaryLayout;
    public final ImageView categoryImage;
    public final RecyclerView pageList;
    public final ConstraintLayout footerLinkLayout;
    public final RecyclerView footerLinkList;
    public final ConstraintLayout socialLinksLayout;
    /**
     * A nested binding rather than a view; the constructor registers it as a contained binding of
     * this one.
     */
    public final AbstractSocialShareBinding socialLinks;
    public final TextView supportEmail;
    public final TextView supportPhone;
    public final TextView customerName;
    public final TextView visitAddress;
    /**
     * A TextView taken from the quantityUnit argument, not a Button.
     */
    public final TextView offersButton;
    public final TextView parentCategoryName;
    public final TextView categoryName;
    public final ConstraintLayout visitAddressLayout;
    public final ImageView whatsAppIcon;
    public final TextView whatsAppButton;
    public final TextView callButton;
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
        // Every field below is final and is assigned exactly once here, each from a parameter of
        // the same view type.
        this.categoryList = recyclerView;
        this.parentCategoryLayout = headerLayout;
        this.bannerLayout = bannerLayout;
        this.allCategoriesLayout = searchLayout;
        this.sliderLayout = sliderLayout;
        this.logoutButton = categoriesLayout;
        this.categoryDetailsLayout = offersLayout;
        this.supportContactLayout = deliveryLayout;
        // Most fields take a parameter of another name: the names are the ones CategoryFragment
        // reads. secondaryLayout holds downloadAppLayout.
        this.secondaryLayout = downloadAppLayout;
        this.categoryImage = logoImage;
        this.pageList = productsRecyclerView;
        this.footerLinkLayout = footerLayout;
        this.footerLinkList = brandsRecyclerView;
        this.socialLinksLayout = emptyStateLayout;
        this.socialLinks = shareLayout;
        // Registers socialLinks with the data-binding library as contained in this binding, so its
        // rebind requests go through this one. It must come after the assignment above because it
        // reads the field.
        this.setContainedBinding(this.socialLinks);
        // supportEmail is nameText, supportPhone is descriptionText, customerName is unitPriceText,
        // visitAddress is priceText, offersButton is quantityUnit, parentCategoryName is unitsText
        // and categoryName is quantityText. totalPriceText and sfbExpand are dropped.
        this.supportEmail = nameText;
        this.supportPhone = descriptionText;
        this.customerName = unitPriceText;
        this.visitAddress = priceText;
        this.offersButton = quantityUnit;
        this.parentCategoryName = unitsText;
        this.categoryName = quantityText;
        // The cart-named arguments feed the visit-address and WhatsApp fields: the cart container,
        // icon and count text become visitAddressLayout, whatsAppIcon and whatsAppButton.
        this.visitAddressLayout = cartLayout;
        this.whatsAppIcon = cartIcon;
        this.whatsAppButton = cartCountText;
        // callButton is a TextView taken from appTitleText. The appIconImage and
        // appDescriptionText next to it in the argument list are not stored.
        this.callButton = appTitleText;
    }
    /**
     * Abstract, so callers can set the fragment through the base type without knowing the
     * subclass; the argument may be null.
     */
    public abstract void setViewModel(@Nullable CategoryFragment ViewModel);
}
