/*
 * Turns section data (brands, categories, products, banners, orders, slide shows) into lists of
 * Epoxy models for a grid RecyclerView, with one builder subclass per kind of section. Each
 * subclass's buildModels receives a callbacks object and attaches the models' click and visibility
 * listeners to it, so the list's owner reacts to taps and to the last row scrolling into view. The
 * ScaleProvider sections download their first image through getAspectRatio in getScale and store
 * the width-to-height ratio in a field. buildModels later passes that field to the models, so
 * getScale has to run before buildModels for a measured ratio to take effect. The paginated
 * sections (ItemCollectionSection, SearchResultsSection and OrderListSection) keep page counters
 * and a loading flag that decide when the next page is asked for.
 */
package com.raltedor.platformapplication.epoxy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.VisibilityState;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.raltedor.platformapplication.BannerWithButtonBindingModel_;
import com.raltedor.platformapplication.BannerWithMultipleButtonsBindingModel_;
import com.raltedor.platformapplication.BannerWithTextBindingModel_;
import com.raltedor.platformapplication.BrandHeaderBindingModel_;
import com.raltedor.platformapplication.BrandListingBindingModel_;
import com.raltedor.platformapplication.CollectionHeaderBindingModel_;
import com.raltedor.platformapplication.FilterSortBindingModel_;
import com.raltedor.platformapplication.GapBindingModel_;
import com.raltedor.platformapplication.HomeCategoryBindingModel_;
import com.raltedor.platformapplication.ImageWithTextBindingModel_;
import com.raltedor.platformapplication.MainBrandBindingModel_;
import com.raltedor.platformapplication.NoProductsBindingModel_;
import com.raltedor.platformapplication.OrderCellBindingModel_;
import com.raltedor.platformapplication.ProductCellBindingModel_;
import com.raltedor.platformapplication.ProductDetailBindingModel_;
import com.raltedor.platformapplication.SearchItemBindingModel_;
import com.raltedor.platformapplication.TmBrandBindingModel_;
import com.raltedor.platformapplication.TmOrderCellBindingModel_;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterGroup;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.common.util.JsonUtils;
import com.raltedor.platformapplication.epoxy.views.SlideShowViewModel_;
import com.raltedor.platformapplication.exception.EmptyException;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithButton;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithMultipleButtons;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithText;
import com.raltedor.platformapplication.features.widget.banner.data.ImageWithText;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.features.widget.brandcollection.data.BrandCollection;
import com.raltedor.platformapplication.features.widget.categorycollection.data.CategoryCollection;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.ImageSlideShow;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.MImageSlideShow;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.features.widget.productdetail.data.MItem;
import com.raltedor.platformapplication.model.CollectionType;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.platformapplication.interfaces.ScaleProvider;
import com.raltedor.towncart.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of all section builders: subclasses hold the data for one section and return its models
 * from buildModels, and the static helpers here build the shared header, the filter bar and aspect
 * ratios. The generic parameter decides which callback interface a section's listeners call into.
 */
public abstract class EpoxySectionBuilder<T extends EpoxyCallbacks> {

    /**
     * used by epoxy to track the list item
     */
    public String idPrefix = "" + DialogHelper.generateId();

    /**
     * Every implementation builds a new list on each call, so its listeners capture the callbacks
     * passed to that call.
     */
    public abstract List<? extends EpoxyModel<?>> buildModels(T callbacks);

    static BrandHeaderSection createBrandHeader(Brand brand) {
        return new BrandHeaderSection<>(brand);
    }

    /**
     * Header with the view-all link shown; the same as createCollectionHeaderWithViewAll with
     * showViewAll set to true.
     */
    static CollectionHeaderBindingModel_ createCollectionHeader(String id, String title, View.OnClickListener viewAllClickListener) {
        return createCollectionHeaderWithViewAll(id, title, viewAllClickListener, true);
    }

    static CollectionHeaderBindingModel_ createCollectionHeaderWithViewAll(String id, String title, View.OnClickListener viewAllClickListener, boolean showViewAll) {

        // The model id is id plus "_header", so prefix "abc" gives "abc_header", and a caller that
        // already appends "_header" gets "abc_header_header". The span override returns
        // totalSpanCount, so the header always fills a whole grid row.
        return new CollectionHeaderBindingModel_().id(id + "_header").header(title).enableViewAll(showViewAll).spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
                .viewAllClick(viewAllClickListener);

    }

    static FilterSortBindingModel_ createFilterSort(String identifier, View.OnClickListener filterOnClickListener, View.OnClickListener sortOnClickListener) {
        // The filter and sort bar is one full-row model whose id is "filter_sort_" plus
        // identifier. The first listener is bound to its filterClick attribute and the second to
        // sortClick.
        return new FilterSortBindingModel_().id("filter_sort_" + identifier).spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount).filterClick(filterOnClickListener).sortClick(sortOnClickListener);
    }

    /**
     * Downloads the image at imageUrl on the calling thread and returns its width divided by its
     * height, for example 3.0 for 1200x400. The connection is wrapped by Firebase Performance so
     * the request is measured. A malformed URL, an I/O error, or a stream BitmapFactory cannot
     * decode (decodeStream then returns null and getWidth throws NullPointerException) all reach
     * the caller, which is why each getScale catches exceptions.
     */
    public static float getAspectRatio(String imageUrl) throws Exception {
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(imageUrl).openConnection());
        Bitmap bitmap;
        // try-with-resources closes the stream once decoding ends, including when decodeStream
        // throws.
        try (InputStream stream = connection.getInputStream()) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        // Multiplying by 1.0f forces float division; integer division would turn 1200/500 into 2
        // instead of 2.4.
        return (bitmap.getWidth() * 1.0f) / (bitmap.getHeight() * 1.0f);
    }

    /**
     * A single full-row brand header; the TitleCallbacks bound is used only for the filter tap.
     */
    public static class BrandHeaderSection<T extends EpoxyCallbacks.TitleCallbacks> extends EpoxySectionBuilder<T> {

        Brand brand;

        public BrandHeaderSection(Brand brand) {
            this.brand = brand;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            // Outside the TM app the header shows a filter button whose tap calls onTitleTapped.
            // The TM branch sets neither showFilter nor filterClick, so the model keeps whatever
            // defaults those attributes have.
            if (!AppConfig.isTmApp()) {
                models.add(new BrandHeaderBindingModel_().id(idPrefix).spanSizeOverride(BrandHeaderSection::keepSpanSizeAlt).showFilter(true)
                        .filterClick(v -> callbacks.onTitleTapped()).brand(brand));
            } else {
                models.add(new BrandHeaderBindingModel_().id(idPrefix).spanSizeOverride(BrandHeaderSection::keepSpanSize).brand(brand));
            }

            return models;
        }

        /**
         * Span override that Epoxy calls with (totalSpanCount, position, itemCount); returning the
         * first argument makes the header span the full row.
         */
        static int keepSpanSize(int one, int two, int three) {
            return one;

        }

        /**
         * Gives the same result as keepSpanSize; the non-TM branch uses this one.
         */
        static int keepSpanSizeAlt(int one, int two, int three) {
            return one;

        }

    }

    /**
     * Brands laid out as a two-column grid or as a horizontal carousel, with a title header and a
     * trailing gap.
     */
    public static class BrandCollectionSection extends EpoxySectionBuilder<EpoxyCallbacks.BrandCallbacks> implements ScaleProvider {

        private final BrandCollection collection;

        private final CollectionType type;

        /**
         * Width-to-height ratio handed to every brand cell; it stays 1 until getScale replaces it.
         */
        private Float imageScale = 1f;

        public BrandCollectionSection(BrandCollection collection, CollectionType type) {
            this.collection = collection;
            this.type = type;
        }

        @Override
        public Float getScale() {
            // Only the first brand's image is measured, and all cells share that ratio. An empty
            // list keeps the previous value, and a failed download resets it to 1.
            if (!collection.getBrands().isEmpty()) {
                Brand brand = collection.getBrands().get(0);
                try {
                    imageScale = getAspectRatio(brand.getImageUrl());
                } catch (Exception e) {
                    imageScale = 1f;
                }
            }
            return imageScale;
        }

        /** Returns totalSpanCount, a whole grid row, and has no other effect. */
        static int applyFooterSpan(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(EpoxyCallbacks.BrandCallbacks callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            // In GRID each brand is a half-width cell, so with a span count of 2 two brands share
            // a row. Odd span counts round down, so a span count of 3 gives cells of span 1.
            if (type == CollectionType.GRID) {
                for (int i = 0; i < collection.getBrands().size(); i++) {
                    Brand brand = collection.getBrands().get(i);
                    // Ids combine idPrefix with the brand id, so the same brand shown in two
                    // sections gets distinct ids.
                    models.add(new BrandListingBindingModel_().id(idPrefix + brand.getId()).brand(brand)
                            .imageScale(imageScale).spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount / 2).brandClick(v -> callbacks.onBrandClick(brand)));
                }
            } else {
                // For any other type, the brand cells go into a nested carousel, and that carousel
                // is the only model added to models.
                List<EpoxyModel<?>> items = new ArrayList<>();
                // Fraction of cells visible at once: 1.1 shows one cell and a sliver of the next.
                // It becomes 3.3 only when at least one brand exists and the TM or alt layout is
                // active, because the assignment sits inside the loop.
                float numViewsToShow = 1.1f;
                for (int i = 0; i < collection.getBrands().size(); i++) {
                    Brand brand = collection.getBrands().get(i);
                    // Checked for each brand; the branch taken decides the cell model class and,
                    // in the TM or alt case, the 3.3 visible count.
                    if (AppConfig.isTmApp() || AppConfig.isAltLayout()) {
                        numViewsToShow = 3.3f;
                        items.add(new TmBrandBindingModel_().id(idPrefix + brand.getId()).brand(brand)
                                .imageScale(imageScale).spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount / 2).brandClick(v -> callbacks.onBrandClick(brand)));
                    } else {
                        items.add(new MainBrandBindingModel_().id(idPrefix + brand.getId()).brand(brand)
                                .imageScale(imageScale).spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount / 2).brandClick(v -> callbacks.onBrandClick(brand)));
                    }
                }
                models.add(new CarouselModel_().id(idPrefix + "_carousel").paddingDp(2).numViewsToShowOnScreen(numViewsToShow).models(items));
            }

            // In the carousel branch models already holds the carousel, so the header is added
            // even with zero brands. In GRID it is added only when at least one brand exists. The
            // header's view-all tap calls onBrandRetry.
            if (!models.isEmpty()) {
                models.add(0, createCollectionHeader(idPrefix, collection.getCollectionTitle(), v -> callbacks.onBrandRetry()));
            }
            // The gap is appended in every case, so even an empty grid section returns one model.
            models.add(new GapBindingModel_().id(idPrefix + "gap").spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount));
            return models;
        }
    }

    /**
     * Product section that can page in more results and re-query on filter, sort or price changes.
     * It is its own FilterCallbacks target, so calls from the filter UI land here and update
     * queryParams and the page counters.
     */
    public static class ItemCollectionSection<T extends EpoxyCallbacks.ProductDetailCallbacks> extends EpoxySectionBuilder<T> implements EpoxyCallbacks.FilterCallbacks, ScaleProvider {

        /**
         * Set by onFilterReset and cleared by onItemsLoaded; while it is true, the last-cell
         * visibility hook does not call back and hasFilters returns false.
         */
        protected boolean loading = false;
        protected int totalCount;
        protected Float imageScale = 1.0f;
        public List<Item> items;
        /**
         * Starts as an empty object, so the constructor's count and limit reads have an object to
         * read when no paging data is passed.
         */
        JSONObject pagingParams = new JSONObject();
        JSONObject queryParams;
        CollectionType collectionType;
        public String title;

        /** Controls if RecyclerView item which shows Header is returned or not */
        private final boolean hasHeader;
        private final boolean wishlistEnabled;

        //paging parameters for filtering
        int limit;
        int nextLimit;
        /**
         * Starts at 2 because the items passed to the constructor are already the first page; it
         * is reset to 0 when the filter, sort or price range changes.
         */
        int pageIndex =  2;
        ArrayList<FilterGroup> filters;
        HashMap<String, ArrayList<FilterSelectionItem>> selectedFilters;

        /**
         * totalCount and limit come from the "count" and "limit" keys of pagingParams and default
         * to 0. With a limit of 0, nextLimit stays 0 through every load, so hasFilters is true
         * whenever nothing is loading and totalCount is positive.
         */
        public ItemCollectionSection(List<Item> items, String title, JSONObject queryParams, CollectionType type, JSONObject pagingParams, boolean showQuantity, boolean showHeader, String filterKey, boolean wishlistEnabled) {
            this.hasHeader = showHeader;
            this.items = items;
            this.title = title;
            this.queryParams = queryParams;
            this.wishlistEnabled = wishlistEnabled;
            this.collectionType = type;

            if (pagingParams != null) {
                this.pagingParams = pagingParams;
            }
            totalCount = JsonUtils.getInt(this.pagingParams, "count", 0);
            limit = JsonUtils.getInt(this.pagingParams, "limit", 0);
            nextLimit = limit;
            // getFilters receives the pagingParams argument as passed, not the field, so it gets
            // null when no paging data was given.
            filters = MItem.getFilters(pagingParams, filterKey);
            selectedFilters = new HashMap<>();
        }

        /**
         * Tries each item's selected-variant image in list order and returns the first ratio that
         * loads, skipping items whose download or decode fails. A null list throws
         * NullPointerException. An empty list, or one where every image fails, throws
         * EmptyException; getScale catches both.
         */
        private Float getFirstImageAspectRatio(List<Item> items) throws Exception {
            if (items == null) {
                throw new NullPointerException("");
            }
            for (Item item : items) {
                try {
                    return EpoxySectionBuilder.getAspectRatio(MItem.getSelectedVariantForItem(item).getImageUrl());
                } catch (Exception ignore) {
                }
            }
            throw new EmptyException();
        }

        /** Returns totalSpanCount, a whole grid row, and has no other effect. */
        static int applyHeaderSpan(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
        }

        /** Returns half of totalSpanCount, rounded down, and has no other effect. */
        static int applyItemSpan(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount / 2;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            // In GRID each item becomes one half-width product cell, with the wishlist flag and a
            // visibility hook that the carousel branch does not set.
            if (collectionType == CollectionType.GRID) {
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    Item selectedVariant = MItem.getSelectedVariantForItem(item);
                    // Copy of i that the visibility lambda can capture, since the loop variable
                    // itself is not effectively final.
                    int position = i;
                    // Ids combine idPrefix with the item id. Every click listener passes
                    // selectedVariant as resolved when the model was built, so after a variant
                    // swap the listeners use the new variant only once buildModels runs again.
                    models.add(new ProductCellBindingModel_().id(idPrefix + item.getId()).isWishlistEnabled(wishlistEnabled).item(item)
                            .selectedVariant(selectedVariant)
                            .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount / 2)
                            .variantChange(callbacks::onItemSwapped)
                            .imageScale(imageScale)
                            .onVisibilityStateChanged((PackModel, model, visibilityState) -> {
                                // Only the cell at the current last index triggers, and only when
                                // it becomes VISIBLE. items.size() is read when the event arrives:
                                // with 20 items only position 19 triggers, and after onItemsLoaded
                                // adds 20 more only position 39 does.
                                if (position == (items.size() - 1) && visibilityState == VisibilityState.VISIBLE) {
                                    // loading stays true from onFilterReset until onItemsLoaded,
                                    // so no further call goes out during that span.
                                    if (!loading) callbacks.onVariantSelected(idPrefix);
                                }
                            })
                            .brandClick(v -> callbacks.onCompareItem(selectedVariant))
                            .addClick(v -> callbacks.onDetailItemClick(v, selectedVariant))
                            .removeClick(v -> callbacks.onBuyNow(selectedVariant))
                            .manualQuantityUpdateClick(v -> callbacks.onAddToCart(selectedVariant))
                            .productClick(v -> callbacks.onItemRemoved(selectedVariant))
                            .favoriteAddClick(v -> callbacks.onShareItem(selectedVariant))
                            .favoriteRemoveClick(v -> callbacks.onAddToWishlist(selectedVariant)));
                }
            } else {
                // For other types the same cells, without the wishlist flag or the last-cell hook,
                // go into a horizontal carousel that shows 2.3 cells at once.
                List<EpoxyModel<?>> carouselModels = new ArrayList<>();
                for (Item item : items) {
                    Item selectedVariant = MItem.getSelectedVariantForItem(item);
                    carouselModels.add(new ProductCellBindingModel_().id(idPrefix + item.getId()).item(item).imageScale(imageScale)
                            .selectedVariant(selectedVariant)
                            .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount / 2)
                            .variantChange(callbacks::onItemSwapped)
                            .brandClick(v -> callbacks.onCompareItem(selectedVariant))
                            .addClick(v -> callbacks.onDetailItemClick(v, selectedVariant))
                            .removeClick(v -> callbacks.onBuyNow(selectedVariant))
                            .manualQuantityUpdateClick(v -> callbacks.onAddToCart(selectedVariant))
                            .productClick(v -> callbacks.onItemRemoved(selectedVariant))
                            .favoriteAddClick(v -> callbacks.onShareItem(selectedVariant))
                            .favoriteRemoveClick(v -> callbacks.onAddToWishlist(selectedVariant)));
                }

                models.add(new CarouselModel_().id(idPrefix + "_carousel").paddingDp(2).numViewsToShowOnScreen(2.3f).models(carouselModels));
            }

            // Only an empty GRID reaches this branch, since the carousel branch always adds one
            // model. The no-products row then takes the place of the header and the filter bar.
            if (models.isEmpty()) {
                models.add(new NoProductsBindingModel_().id(idPrefix + "layout_no_products").spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount));
            } else if (collectionType == CollectionType.SCROLLER) {
                models.add(0, createCollectionHeaderWithViewAll(idPrefix + "_header", title, v -> callbacks.openProductListing(queryParams, pagingParams), true));
            } else {
                // A grid with items, or a carousel of another type, gets a header without view-all
                // only when hasHeader is false. In the TM app the filter-sort bar goes right after
                // that header, or at index 0 when no header was added. A TM grid of 4 items with
                // hasHeader false yields the header, the filter-sort bar, four cells and the gap:
                // 7 models.
                int added = 0;
                if (!hasHeader) {
                    models.add(0, createCollectionHeaderWithViewAll(idPrefix + "_header", title, v -> {
                    }, false));
                    added += 1;
                }
                if (AppConfig.isTmApp()) {
                    // The filter button passes the current filters and selectedFilters to
                    // onFiltersApplied; the sort button calls onDetailRetry.
                    models.add(added, createFilterSort(idPrefix, v -> callbacks.onFiltersApplied(filters, selectedFilters), v -> callbacks.onDetailRetry()));
                }

            }
            // Trailing full-row gap, added after every branch.
            models.add(new GapBindingModel_().id(idPrefix + "gap").spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount));
            return models;
        }

        @Override
        public Float getScale() {
            // An empty list keeps the current scale. When no image loads, the exception is printed
            // and the previous value, initially 1.0, stays.
            if (!items.isEmpty()) {
                try {
                    imageScale = getFirstImageAspectRatio(items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return imageScale;
        }

        @Override
        public void onFiltersChanged(HashMap<String, ArrayList<FilterSelectionItem>> selectedFilters) {
            // The map is stored as given, and it is what the filter button later passes on to
            // onFiltersApplied.
            this.selectedFilters = selectedFilters;

            // Builds "key:slug,slug" groups joined by "&" and skips keys with no selection, so
            // {color:[red, blue], size:[]} gives "color:red,blue". Group order follows HashMap
            // iteration order, which is unspecified.
            StringBuilder filterQueryBuilder = new StringBuilder();
            for (Map.Entry<String, ArrayList<FilterSelectionItem>> element : selectedFilters.entrySet()) {
                ArrayList<FilterSelectionItem> selectedFilterItems = element.getValue();

                if (selectedFilterItems.isEmpty()) {
                    continue;
                }

                if (filterQueryBuilder.length() > 0) {
                    filterQueryBuilder.append("&");
                }

                filterQueryBuilder.append(element.getKey()).append(":");

                for (int i = 0; i < selectedFilterItems.size(); i++) {
                    filterQueryBuilder.append(selectedFilterItems.get(i).getData().getSlug());

                    if (i != selectedFilterItems.size() - 1) {
                        filterQueryBuilder.append(",");
                    }
                }
            }

            // Uri.encode percent-encodes the separators too, so "color:red,blue" becomes
            // "color%3Ared%2Cblue"; when nothing is selected the filter value is empty.
            String filterValue = Uri.encode(filterQueryBuilder.toString());
            // The item list is replaced with a new one rather than cleared. Setting pageIndex to 0
            // and then calling onItemsLoaded leaves nextLimit at 0 and pageIndex at 1.
            this.items = new ArrayList<>();
            this.pageIndex = 0;

            try {
                // queryParams must be non-null here. put replaces any earlier "filter" value,
                // including a price range set by onPriceRangeChanged.
                this.queryParams.put("filter", filterValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Called with an empty list only to update the counters and clear loading.
            onItemsLoaded(new ArrayList<>());
        }

        @Override
        public void onFilterReset() {
            // Only marks loading, so hasFilters returns false and the last-cell hook stays silent
            // until onItemsLoaded runs.
            loading = true;
        }

        @Override
        public void onSortChanged(String newSortValue) {
            // The same reset as a filter change, but the new value goes under "sorting" and
            // "filter" is left untouched.
            this.items = new ArrayList<>();
            this.pageIndex = 0;
            try {
                this.queryParams.put("sorting", newSortValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onItemsLoaded(new ArrayList<>());
        }

        @Override
        public void onPriceRangeChanged(double startValue, double endValue) {
            this.items = new ArrayList<>();
            this.pageIndex = 0;

            // Builds a value such as "price:[10.0+TO+50.5]" for 10 and 50.5, because doubles are
            // concatenated in decimal form. Unlike in onFiltersChanged the value is not
            // URI-encoded, and it overwrites any category filter stored under "filter".
            String filterValue = "price" + ":" + "[" + startValue + "+" + "TO" + "+" + endValue + "]";
            try {
                this.queryParams.put("filter", filterValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onItemsLoaded(new ArrayList<>());
        }

        @Override
        public boolean hasFilters() {
            // True while nothing is loading and nextLimit is below totalCount. With limit 20 and
            // count 50, nextLimit is 20 at the start and 40 after the first load, so both give
            // true; it then becomes 60, which gives false.
            return !loading && nextLimit < totalCount;
        }

        @Override
        public JSONObject getFilterParams() {
            return queryParams;
        }

        @Override
        public void onItemsLoaded(List<Item> products) {
            // Null or empty pages add nothing but still advance the counters.
            if (products != null && !products.isEmpty()) {
                this.items.addAll(products);
            }
            // nextLimit uses pageIndex from before the increment. Starting from 2 with limit 20,
            // the first call sets nextLimit to 40 and pageIndex to 3; after a reset to 0 it sets
            // nextLimit to 0 and pageIndex to 1.
            nextLimit = pageIndex * limit;
            pageIndex += 1;
            loading = false;
        }

        @Override
        public int getSelectedCount() {
            // Reports pageIndex, the counter that onItemsLoaded advances and the filter, sort and
            // price changes reset.
            return pageIndex;
        }
    }

    /**
     * Search variant of the item collection: paging and filter handling come unchanged from
     * ItemCollectionSection, but the model list is only full-width search rows plus a gap.
     */
    public static class SearchResultsSection<T extends EpoxyCallbacks.ProductDetailCallbacks> extends ItemCollectionSection<T> {

        public SearchResultsSection(List<Item> items, String title, JSONObject queryParams, JSONObject pagingParams, String filterKey, boolean wishlistEnabled) {
            // The parent receives GRID and showHeader true; showQuantity is passed as true.
            super(items, title, queryParams, CollectionType.GRID, pagingParams, true, true, filterKey, wishlistEnabled);
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            // Unlike the parent, an empty list yields only the gap, with no no-products row,
            // header or filter bar.
            List<EpoxyModel<?>> models = new ArrayList<>();

            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                Item selectedVariant = MItem.getSelectedVariantForItem(item);
                int position = i;

                // Each row spans the full width. Only five click listeners are set, none for the
                // favorite buttons, and the visibility hook follows the parent's last-row rule.
                models.add(new SearchItemBindingModel_().id(idPrefix + item.getId()).item(item).selectedVariant(selectedVariant)
                        .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount)
                        .variantChange(callbacks::onItemSwapped)
                        .onVisibilityStateChanged((PackModel, model, visibilityState) -> {
                            if (position == (items.size() - 1) && visibilityState == VisibilityState.VISIBLE) {
                                if (!loading) callbacks.onVariantSelected(idPrefix);
                            }
                        })
                        .imageScale(imageScale)
                        .brandClick(v -> callbacks.onCompareItem(selectedVariant))
                        .addClick(v -> callbacks.onDetailItemClick(v, selectedVariant))
                        .removeClick(v -> callbacks.onBuyNow(selectedVariant))
                        .manualQuantityUpdateClick(v -> callbacks.onAddToCart(selectedVariant))
                        .productClick(v -> callbacks.onItemRemoved(selectedVariant)));
            }

            models.add(new GapBindingModel_().id(idPrefix + "gap").spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount));
            return models;
        }
    }

    /**
     * Categories shown as a two-column grid or as a horizontal carousel with 1.2 cells visible,
     * with an optional header.
     */
    public static class CategoryCollectionSection<T extends EpoxyCallbacks.CategoryCallbacks> extends EpoxySectionBuilder<T> implements ScaleProvider {

        private final CategoryCollection collection;

        private final CollectionType type;

        /**
         * Default width-to-height ratio of 1.91 until getScale measures the first image; a failed
         * download sets 1, not this default.
         */
        private Float imageScale = (float) (1.91);

        private boolean fullImage;

        public CategoryCollectionSection(CategoryCollection collection, JSONObject queryParams, CollectionType type) {
            this.collection = collection;
            this.type = type;
            // "fullImage" in queryParams is passed to every cell and also suppresses the section
            // header.
            fullImage = JsonUtils.getBoolean(queryParams, "fullImage");
        }

        @Override
        public Float getScale() {
            if (!collection.getCategories().isEmpty()) {
                Category category = collection.getCategories().get(0);
                try {
                    imageScale = EpoxySectionBuilder.getAspectRatio(category.getImageUrl());
                } catch (Exception e) {
                    imageScale = 1f;
                }
            }
            return imageScale;
        }

        /** Returns half of totalSpanCount, rounded down, and has no other effect. */
        static int applyCategorySpan(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount / 2;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            if (type == CollectionType.GRID) {
                for (Category category : collection.getCategories()) {
                    models.add(new HomeCategoryBindingModel_().id(idPrefix + category.getId()).category(category)
                            .imageScale(imageScale).fullImage(fullImage)
                            .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount / 2).categoryClick(v -> callbacks.onCategoryClick(category)));
                }
            } else {
                List<EpoxyModel<?>> carouselModels = new ArrayList<>();
                for (Category category : collection.getCategories()) {
                    carouselModels.add(new HomeCategoryBindingModel_().id(idPrefix + category.getId()).category(category)
                            .imageScale(imageScale).fullImage(fullImage)
                            .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount / 2).categoryClick(v -> callbacks.onCategoryClick(category)));
                }

                models.add(new CarouselModel_().id(idPrefix + "_carousel").numViewsToShowOnScreen(1.2f).models(carouselModels));
            }

            // The header is added only when something was built and fullImage is off; the carousel
            // branch always counts as non-empty. View-all is shown only in the TM app, and its tap
            // calls onCategoryRetry.
            if (!models.isEmpty() && !fullImage) {
                models.add(0, createCollectionHeaderWithViewAll(idPrefix, collection.getCollectionTitle(), v -> callbacks.onCategoryRetry(), AppConfig.isTmApp()));
            }
            models.add(new GapBindingModel_().id(idPrefix + "gap").spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount));
            return models;
        }
    }

    /**
     * One full-row text banner whose tap passes the banner to onBannerTextClick.
     */
    public static class TextBannerSection<T extends EpoxyCallbacks.TextBannerCallbacks> extends EpoxySectionBuilder<T> {

        BannerWithText banner;

        public TextBannerSection(BannerWithText banner) {
            this.banner = banner;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            models.add(new BannerWithTextBindingModel_().id(idPrefix).bannerWithText(banner)
                    .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount).bannerClick(v -> callbacks.onBannerTextClick(banner)));

            return models;
        }
    }

    /**
     * One full-row banner whose button tap passes the banner to onBannerButtonClick.
     */
    public static class ButtonBannerSection<T extends EpoxyCallbacks.ButtonBannerCallbacks> extends EpoxySectionBuilder<T> {

        BannerWithButton banner;

        public ButtonBannerSection(BannerWithButton banner) {
            this.banner = banner;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            models.add(new BannerWithButtonBindingModel_().id(idPrefix).bannerWithButton(banner)
                    .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount).onButtonClick(v -> callbacks.onBannerButtonClick(banner)));

            return models;
        }
    }

    /**
     * One full-row banner with two buttons: the first calls onMultiButtonClick and the second
     * onMultiButtonLongClick, each with the whole banner.
     */
    public static class MultiButtonBannerSection<T extends EpoxyCallbacks.MultiButtonBannerCallbacks> extends EpoxySectionBuilder<T> {

        BannerWithMultipleButtons banner;

        public MultiButtonBannerSection(BannerWithMultipleButtons banner) {
            this.banner = banner;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            models.add(new BannerWithMultipleButtonsBindingModel_().id(idPrefix).bannerWithMultipleButtons(banner).spanSizeOverride((totalSpanCount,first,second)->totalSpanCount)
                    .onButtonClick1(v -> callbacks.onMultiButtonClick(banner))
                    .onButtonClick2(v -> callbacks.onMultiButtonLongClick(banner)));
            return models;
        }
    }

    /**
     * A single full-row detail model for one product, with the wishlist flag passed through.
     */
    public static class ProductDetailSection<T extends EpoxyCallbacks.ProductDetailCallbacks> extends EpoxySectionBuilder<T> {

        public Item item;
        private final boolean wishlistEnabled;

        public ProductDetailSection(Item item, boolean wishlistEnabled) {
            this.item = item;
            this.wishlistEnabled = wishlistEnabled;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            // The selected variant is resolved once per build and passed to every listener except
            // brandClick, which receives the parent item.
            Item variant = MItem.getSelectedVariantForItem(item);
            List<EpoxyModel<?>> models = new ArrayList<>();

            models.add(new ProductDetailBindingModel_().id(idPrefix + "_product_detail").isWishlistEnabled(wishlistEnabled).item(item)
                    .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount)
                    .variant(variant)
                    .brandClick(v -> callbacks.onCompareItem(item))
                    .addClick(v -> callbacks.onDetailItemClick(v, variant))
                    .removeClick(v -> callbacks.onBuyNow(variant))
                    .manualQuantityUpdateClick(v -> callbacks.onAddToCart(variant))
                    .variantChange(callbacks::onItemSwapped)
                    .favoriteAddClick(v -> callbacks.onShareItem(variant))
                    .favoriteRemoveClick(v -> callbacks.onAddToWishlist(variant)));

            return models;
        }
    }

    /**
     * scale starts at 6.0; getScale replaces it with the measured ratio, and on any failure prints
     * the exception and keeps the previous value.
     */
    public static class ImageWithTextSection<T extends EpoxyCallbacks.ImageTextCallbacks> extends EpoxySectionBuilder<T> implements ScaleProvider {

        ImageWithText imageWithText;
        Float scale = 6.0f;

        public ImageWithTextSection(ImageWithText imageWithText) {
            this.imageWithText = imageWithText;
        }

        @Override
        public Float getScale() {
            try {
                scale = EpoxySectionBuilder.getAspectRatio(imageWithText.getImageUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return scale;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            models.add(new ImageWithTextBindingModel_().id(idPrefix).imageWithText(imageWithText)
                    .scale(scale)
                    .spanSizeOverride((totalSpanCount, first, second) -> totalSpanCount).imageClick(v -> callbacks.onImageTextClick(imageWithText)));

            return models;
        }
    }

    /**
     * An order list that pages like ItemCollectionSection: the first page comes through the
     * constructor, pageNumber starts at 2, and appendOrders advances it.
     */
    public static class OrderListSection<T extends EpoxyCallbacks.OrderCallbacks> extends EpoxySectionBuilder<T> {

        int pageNumber = 2;
        int nextLimit;
        int totalCount;
        private final int pageLimit;
        protected boolean loading = false;
        /**
         * Size of the list handed to the constructor; appendOrders does not update it.
         */
        int loadedCount = 0;

        List<Order> orders;

        /**
         * orders must be non-null, since its size is read before any check. A null countData is
         * treated as empty, which gives count and limit 0.
         */
        public OrderListSection(List<Order> orders, JSONObject countData) {
            this.orders = orders;
            loadedCount = orders.size();
            if (countData == null) {
                countData = new JSONObject();
            }
            totalCount = JsonUtils.getInt(countData, "count", 0);
            pageLimit = JsonUtils.getInt(countData, "limit", 0);
            nextLimit = pageLimit;
        }

        /**
         * Maps the order status to a string resource for the TM order cell; any status other than
         * the six listed gives 0.
         */
        private int getStatusLabelRes(Order order) {
            switch (order.getStatus()) {

                case PENDING:
                    return R.string.pending_id;
                case INSTORE:
                    return R.string.instore_id;
                case PACKED:
                    return R.string.packed_id;
                case DISPATCHED:
                    return R.string.dispatched_id;
                case COMPLETED:
                    return R.string.completed_id;
                case CANCELLED:
                    return R.string.cancelled_id;
                default:
                    return 0;
            }
        }

        public int getPageNumber() {
            return pageNumber;
        }

        /**
         * The same rule as ItemCollectionSection.hasFilters: with limit 10 and count 25, nextLimit
         * is 10 and then 20, both giving true, and then 30, which gives false.
         */
        public boolean hasMore() {
            return !loading && nextLimit < totalCount;
        }

        /**
         * Sets loading until appendOrders clears it, which keeps the last-row hook from calling
         * onOrderRefresh again.
         */
        public void markLoading() {
            loading = true;
        }

        public void appendOrders(List<Order> newOrders) {
            if (newOrders != null && !newOrders.isEmpty()) {
                this.orders.addAll(newOrders);
            }
            // nextLimit uses the page number from before the increment, counting the constructor's
            // orders as page 1.
            this.nextLimit = pageNumber * pageLimit;
            pageNumber += 1;
            this.loading = false;
        }

        public int getLoadedCount() {
            return loadedCount;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            List<EpoxyModel<?>> models = new ArrayList<>();
            // A null list is replaced so that the loop below runs over nothing.
            if (orders == null) {
                orders = new ArrayList<>();
            }

            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                int position = i;
                if (AppConfig.isTmApp()) {
                    // Ids are "order_" plus the reference number, without idPrefix. Only the TM
                    // cell receives the status label resource. Both cell types call onOrderRefresh
                    // when the last row becomes visible and nothing is loading.
                    models.add(new TmOrderCellBindingModel_().id("order_" + order.getReferenceNumber()).order(order)
                            .orderStatus(getStatusLabelRes(order))
                            .onVisibilityStateChanged((PackModel, model, visibilityState) -> {
                                if (position == (orders.size() - 1) && visibilityState == VisibilityState.VISIBLE) {
                                    if (!loading) callbacks.onOrderRefresh();
                                }
                            }).moreClick(v -> callbacks.onOrderClick(v, order)));
                } else {
                    models.add(new OrderCellBindingModel_().id("order_" + order.getReferenceNumber()).order(order).onVisibilityStateChanged((PackModel, model, visibilityState) -> {
                        if (position == (orders.size() - 1) && visibilityState == VisibilityState.VISIBLE) {
                            if (!loading) callbacks.onOrderRefresh();
                        }
                    }).viewOrderClick(v -> callbacks.onOrderAction(order)));
                }
            }
            return models;
        }
    }

    /**
     * One slide-show model holding all slides, with the measured aspect ratio written into each
     * slide.
     */
    public static class SlideShowSection<T extends EpoxyCallbacks.SlideShowCallbacks> extends EpoxySectionBuilder<T> implements ScaleProvider {

        private final boolean fashion;
        private float scale = 3.6f;
        List<ImageSlideShow> slides;

        public SlideShowSection(List<ImageSlideShow> slideShows, boolean fashion) {
            this.fashion = fashion;
            // With more than one slide, the list is passed through MImageSlideShow.duplicate with
            // 20; a single slide or an empty list is used as is. slideShows must be non-null.
            if(slideShows.size() > 1){
             slides = MImageSlideShow.duplicate(slideShows,20);
            }
            else{
                slides = slideShows;
            }
        }

        @Override
        public Float getScale() {
            // Only the first slide is measured, and a failure restores the 3.6 default rather than
            // keeping an earlier measurement.
            if (!slides.isEmpty()) {
                String imageUrl = slides.get(0).getImageUrl();
                try {
                    scale = getAspectRatio(imageUrl);
                } catch (Exception e) {
                    scale = 3.6f;
                    e.printStackTrace();
                }
            }
            return scale;
        }

        @Override
        public List<? extends EpoxyModel<?>> buildModels(T callbacks) {
            // Writes the current scale into each slide object itself, so getScale must have run
            // first for a measured value to reach the slides.
            for (ImageSlideShow slide : slides) {
                slide.setScale(scale);
            }

            List<EpoxyModel<?>> models = new ArrayList<>();
            models.add(new SlideShowViewModel_().id(idPrefix).isFashion(fashion)
                    .onSlideClick(callbacks::onSlideShowClick)
                    .updateSlides(slides));

            return models;
        }
    }
}
