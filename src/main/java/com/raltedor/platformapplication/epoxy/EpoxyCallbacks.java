/*
 * Declares the listener contracts through which list sections send click and reload events back,
 * with one nested interface for each kind of section. Most of them extend the empty EpoxyCallbacks
 * root, so section builders and the lists built in LayoutParser can be typed by any of them
 * through the single bound "? extends EpoxyCallbacks". FilterCallbacks does not extend it. Besides
 * events, it also answers queries about the current filter state.
 */
package com.raltedor.platformapplication.epoxy;

import android.view.View;

import com.raltedor.platformapplication.base.customViews.filter.data.FilterGroup;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.features.cart.data.ItemSubstitute;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithButton;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithMultipleButtons;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithText;
import com.raltedor.platformapplication.features.widget.banner.data.ImageWithText;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.ImageSlideShow;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.repository.db.room.entity.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Empty root type; its role here is to be the common supertype bound for section callbacks.
 */
public interface EpoxyCallbacks {

    /** Callback interface for a category layout */
    interface CategoryCallbacks extends EpoxyCallbacks {
        void onCategoryRetry();

        void onCategoryClick(Category data);
    }

    /** Callback interface for a brand layout */
    interface BrandCallbacks extends EpoxyCallbacks {
        void onBrandRetry();

        void onBrandClick(Brand data);
    }

    interface ProductDetailCallbacks extends EpoxyCallbacks {
        void onDetailRetry();

        /**
         * Receives the raw result and page JSON rather than parsed objects, leaving the listener
         * to decide how to open the listing.
         */
        void openProductListing(JSONObject resultdata, JSONObject page);

        /**
         * Also passes the clicked View, as onOrderClick does; the other click callbacks pass only
         * data.
         */
        void onDetailItemClick(View view, Item data);

        /**
         * Gets both the full filter groups and the current selections, the latter as a map from a
         * string key to lists of chosen items.
         */
        void onFiltersApplied(
                ArrayList<FilterGroup> filterGroups,
                HashMap<String, ArrayList<FilterSelectionItem>> selectedFilters
        );

        void onAddToWishlist(Item item);

        void onShareItem(Item item);

        void onCompareItem(Item item);

        /**
         * Both the item being replaced and the one taking its place are passed.
         */
        void onItemSwapped(Item oldItem, Item item);

        /**
         * Only the option id string is passed, not an Item.
         */
        void onVariantSelected(String optionId);

        void onAddToCart(Item item);

        void onBuyNow(Item item);

        void onItemRemoved(Item item);
    }

    /** Interface callback for title */
    interface TitleCallbacks extends EpoxyCallbacks {
        void onTitleTapped();
    }

    /** Interface callback for multiple button banner callbacks */
    interface MultiButtonBannerCallbacks extends EpoxyCallbacks {
        /**
         * Click and long click are separate callbacks that receive the same banner object.
         */
        void onMultiButtonClick(BannerWithMultipleButtons itemAction);

        void onMultiButtonLongClick(BannerWithMultipleButtons itemAction);
    }

    /** Interface callback for button banner */
    interface ButtonBannerCallbacks extends EpoxyCallbacks {
        void onBannerButtonClick(BannerWithButton itemAction);
    }

    /** Interface  callback for text banner */
    interface TextBannerCallbacks extends EpoxyCallbacks {
        void onBannerTextClick(BannerWithText itemAction);
    }

    interface ImageTextCallbacks extends EpoxyCallbacks {
        void onImageTextClick(ImageWithText itemAction);

    }


    /**
     * Mixes events (sort, price range, reset, selection changes, loaded items) with queries the
     * caller reads back: whether filters exist, their request parameters and how many are
     * selected.
     */
    interface FilterCallbacks {
        void onSortChanged(String label);

        /**
         * The range arrives as two doubles, from and to; nothing here orders or bounds them.
         */
        void onPriceRangeChanged(double from, double to);

        void onFilterReset();

        boolean hasFilters();

        /**
         * Returns the filter state as a JSONObject, the same JSON form LayoutParser passes around
         * for props.
         */
        JSONObject getFilterParams();

        int getSelectedCount();

        void onFiltersChanged(HashMap<String, ArrayList<FilterSelectionItem>> selectedFilters);

        void onItemsLoaded(List<Item> products);
    }


    /** Slide show click interface */
    interface SlideShowCallbacks extends EpoxyCallbacks {
        void onSlideShowClick(ImageSlideShow action);
    }

    /** Order callbacks */
    interface OrderCallbacks extends EpoxyCallbacks {
        void onOrderAction(Order data);

        void onOrderRefresh();

        void onOrderClick(View view, Order data);
    }

    interface SubstitutionCallbacks extends EpoxyCallbacks {
        /**
         * Receives one ItemSubstitute; TmCartItemModel wires this listener into each substitution
         * cell of its carousel.
         */
        void onSubstitutionSelected(ItemSubstitute item);
    }
}
