/*
 * Turns page JSON from the server into an ordered list of EpoxySectionBuilder sections.
 * parsePageLayouts reads data.data.page and picks a page parser from the page's name. Every path
 * ends in parseLayoutArray, which walks the layouts array, maps each layout's type to one section
 * builder and drops types it does not know. Category, brand and unknown pages can also get a brand
 * header section at the top. buildProductCollection and buildSearchResults instead wrap a single
 * product list taken from data.data.product. The Config passed at construction supplies currency,
 * wishlist and theme flags to the sections created.
 */
package com.raltedor.platformapplication.epoxy;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.exception.ApiException;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithButton;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithMultipleButtons;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithText;
import com.raltedor.platformapplication.features.widget.banner.data.ImageWithText;
import com.raltedor.platformapplication.features.widget.banner.data.MBannerWithButton;
import com.raltedor.platformapplication.features.widget.banner.data.MBannerWithMultipleButtons;
import com.raltedor.platformapplication.features.widget.banner.data.MBannerWithText;
import com.raltedor.platformapplication.features.widget.banner.data.MImageWithText;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.features.widget.brandcollection.data.BrandCollection;
import com.raltedor.platformapplication.features.widget.brandcollection.data.MBrandCollection;
import com.raltedor.platformapplication.features.widget.categorycollection.data.CategoryCollection;
import com.raltedor.platformapplication.features.widget.categorycollection.data.MCategoryCollection;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.ImageSlideShow;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.MImageSlideShow;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.features.widget.productdetail.data.MItem;
import com.raltedor.platformapplication.model.CollectionType;
import com.raltedor.platformapplication.common.util.JsonUtils;
import com.raltedor.platformapplication.util.LayoutItemHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayoutParser {

    /**
     * Queried during each parse, so sections get the Config's values as they are at parse time.
     */
    private Config config;

    public LayoutParser(Config config) {
        this.config = config;
    }

    /*------------------------------------------------------------------------------------------*
     *                                  PAGE PARSERS
     *------------------------------------------------------------------------------------------*/

    /** Parses home page layouts */
    private List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parseDefaultLayouts(JSONObject data)
            throws Exception {
        List<EpoxySectionBuilder<? extends EpoxyCallbacks>> pageLayout;
        JSONArray layouts = JsonUtils.getJsonArray(data, "layouts");
        // Home layouts are parsed with pageable false and get no header section, unlike the other
        // page parsers.
        pageLayout = parseLayoutArray(layouts, false, null);
        return pageLayout;
    }

    /** Parses brand page layouts */
    private List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parseBrandLayouts(
            JSONObject data
    )
            throws Exception {
        JSONArray layouts = JsonUtils.getJsonArray(data, "layouts");
        List<EpoxySectionBuilder<? extends EpoxyCallbacks>> pageLayout = parseLayouts(layouts);

        // A header is considered only when at least one section was produced, and an entity with a
        // product count of 0 gets none.
        if (!pageLayout.isEmpty()) {
            JSONObject dataField = JsonUtils.getJsonObject(data, "entity");
            Brand category = MBrandCollection.getBrand(dataField);
            if (category.getProductsCount() != 0) {
                // Index 0 puts the header above every parsed section.
                pageLayout.add(0, EpoxySectionBuilder.createBrandHeader(category));
            }
        }
        return pageLayout;
    }

    /** Parses category page layouts */
    private List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parseBrandPage(
            JSONObject data
    )
            throws Exception {
        // Same steps as parseBrandLayouts: pageable parsing, then a brand header built from the
        // entity when sections exist and its product count is non-zero.
        JSONArray layouts = JsonUtils.getJsonArray(data, "layouts");
        List<EpoxySectionBuilder<? extends EpoxyCallbacks>> pageLayout = parseLayouts(layouts);

        if (!pageLayout.isEmpty()) {
            JSONObject dataField = JsonUtils.getJsonObject(data, "entity");

            Brand productBrand = MBrandCollection.getBrand(dataField);
            if (productBrand.getProductsCount() != 0) {
                pageLayout.add(0, EpoxySectionBuilder.createBrandHeader(productBrand));
            }
        }
        return pageLayout;
    }

    /** Parses layouts of pages without a dedicated parser */
    private List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parseSearchLayouts(JSONObject data)
            throws Exception {
        List<EpoxySectionBuilder<? extends EpoxyCallbacks>> pageLayout;
        // Delegates to the category-page parsing, so unknown pages go through the same brand
        // header logic.
        pageLayout = parseBrandPage(data);
        return pageLayout;
    }

    /** Parses layouts from the array of layout objects */

    private List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parseLayouts(
            JSONArray layouts
    )
            throws Exception {

        // pageable true with no query; any ProductCollection therefore loses its q prop, as
        // described in parseLayoutArray.
        return parseLayoutArray(layouts, true, null);
    }

    /** Parses layouts from array with named config and adds default title to prop
     *
     * @param layouts - the layout array
     * @param pageable add pages pagination to the layout
     * @param query optional entity query from originating page (used in search layouts)
     * @return the list of parsed sections
     * @throws Exception on data exceptions */
    private List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parseLayoutArray(
            JSONArray layouts, boolean pageable, String query
    )
            throws Exception {
        // Sections keep the order of the layouts array, and skipped layouts leave no gap.
        List<EpoxySectionBuilder<? extends EpoxyCallbacks>> applicableLayouts = new ArrayList<>();
        // parse all layouts
        for (int i = 0; i < layouts.length(); i++) {

            // get original json object
            JSONObject layout = layouts.getJSONObject(i);
            // Type, data and props come through LayoutItemHelper, while the collection style below
            // is read directly from the layout's own data field.
            String layoutType = LayoutItemHelper.getLayoutType(layout);
            JSONObject layoutData = LayoutItemHelper.getLayoutData(layout);
            JSONObject layoutProps = LayoutItemHelper.getLayoutProps(layout);

            // get page key layout title
            String titleString = LayoutItemHelper.getLayoutTitle(layout);

            // add title fields to props if not present and valid
            if (titleString != null && !titleString.trim().isEmpty()
                && JsonUtils.getString(layoutProps, "title") == null) {
                // An existing props title wins; the layout title is copied only when props have
                // none. For example, a layout title "Deals" with no props title makes props.title
                // "Deals", and a blank title is never copied.
                layoutProps.put("title", titleString);
            }

            // get possible data gobj
            JSONObject data = new JSONObject();
            // A missing or JSON-null data field leaves an empty object, so the lookup below falls
            // back to GRID. A data field that is not an object makes getJSONObject throw
            // JSONException, which ends the whole parse.
            if (!layout.isNull("data")) {
                data = layout.getJSONObject("data");
            }
            //the layout type of the collection. It can be either a grid or scroller
            String layout_type = JsonUtils.getStringOrDefault(data, "layoutType",
                    CollectionType.GRID.getCode());
            CollectionType type = CollectionType.GRID;
            // Only "scroller", in any letter case, selects SCROLLER; any other value, such as
            // "carousel", stays GRID.
            if (layout_type.equalsIgnoreCase("scroller")) {
                type = CollectionType.SCROLLER;
            }
            // take actions by layout type
            switch (layoutType) {
                // Category collections are added without an emptiness check, unlike product
                // collections and slideshows.
                case "CategoryCollection":
                    // cleanup layout category data
                    CategoryCollection layoutCategoryData = MCategoryCollection.getCategoryCollection(
                            layoutData);

                    // add a new category collection
                    applicableLayouts.add(new EpoxySectionBuilder.CategoryCollectionSection(
                            layoutCategoryData, layoutProps, type));
                    break;
                case "BrandCollection":
                    // cleanup layout brand data
                    BrandCollection layoutBrandData = MBrandCollection.getBrandCollection(
                            layoutData, layoutProps);
                    applicableLayouts.add(
                            new EpoxySectionBuilder.BrandCollectionSection(layoutBrandData, type));
                    break;
                case "ProductCollection":
                    // add generic product collection
                    ArrayList<Item> products = MItem.getItems(layoutData);
                    JSONObject collection = JsonUtils.getJsonObject(layoutData, "collection");

                    //Every product collection except the last one is shown as a horizontal
                    //scroller of products.
                    if (i < layouts.length() - 1) {
                        // The check uses the last index of the whole layouts array, not the last
                        // product collection. With layouts [ProductCollection, Banner,
                        // ProductCollection], index 0 becomes a scroller and index 2 keeps the
                        // type derived from its layoutType.
                        type = CollectionType.SCROLLER;
                    }
                    // A null or empty product list adds no section at all.
                    if (products != null && !products.isEmpty()) {
                        // In org.json, putting a null value removes the key, so when query is null
                        // (every page except search) q is absent from these props.
                        layoutProps.put("q", query);
                        applicableLayouts.add(new EpoxySectionBuilder.ItemCollectionSection(
                                products, titleString, layoutProps, type, collection, pageable,
                                true,
                                config.getCURRENCY(), config.isWishlistEnabled()));
                    }
                    break;
                case "ProductDetail":
                    // add product detail
                    Item products1 = MItem.getItem(layoutData);
                    // Added without checking the parsed item.
                    applicableLayouts.add(
                            new EpoxySectionBuilder.ProductDetailSection(products1,
                                    config.isWishlistEnabled()));
                    break;
                case "BannerWithText":
                    // add text banner
                    BannerWithText textBannerData = MBannerWithText.getData(layoutData);
                    applicableLayouts.add(
                            new EpoxySectionBuilder.TextBannerSection(textBannerData));
                    break;
                case "ImageWithText":
                    // add image with text banner
                    ImageWithText imageWithTextData = MImageWithText.getImageWithText(layoutData);
                    applicableLayouts.add(
                            new EpoxySectionBuilder.ImageWithTextSection(imageWithTextData));
                    break;
                case "BannerWithButton":
                    // add button banner
                    BannerWithButton buttonBannerData = MBannerWithButton.getData(layoutData);
                    applicableLayouts.add(
                            new EpoxySectionBuilder.ButtonBannerSection(buttonBannerData));
                    break;
                case "BannerWithMultipleButtons":
                    // add multiple button banner
                    BannerWithMultipleButtons multipleButtonsData =
                            MBannerWithMultipleButtons.getData(layoutData);
                    applicableLayouts.add(
                            new EpoxySectionBuilder.MultiButtonBannerSection(multipleButtonsData));
                    break;
                case "ImageSlideShow":
                    List<ImageSlideShow> slideShowData =
                            MImageSlideShow.getImageCollection(layoutData);
                    // An empty slideshow adds no section.
                    if (!slideShowData.isEmpty()) {
                        applicableLayouts.add(new EpoxySectionBuilder.SlideShowSection(
                                slideShowData,
                                config.isFashionTheme()));
                    }
                    break;
                // Unknown layout types are dropped without error.
                default:
                    break;
            }
        }
        return applicableLayouts;
    }

    /**
     * Public entry for search: the same pageable parsing, with query stored as q on each product
     * collection's props.
     */
    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parseLayoutsWithQuery(
            JSONArray layouts, String query
    )
            throws Exception {
        return parseLayoutArray(layouts, true, query);
    }

    /**
     * Expects data.data.page to hold a name and a layouts array.
     */
    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> parsePageLayouts(
            JSONObject data, String query
    )
            throws Exception {
        // get the parent objects fro parsing
        JSONObject parentData = JsonUtils.getNestedObject(data, "data");
        // get page details
        JSONObject pageObj = JsonUtils.getNestedObject(parentData, "page");
        // get page layout
        JSONArray layouts = JsonUtils.getJsonArray(pageObj, "layouts");
        // get the page key
        String pageKey = JsonUtils.getString(pageObj, "name");
        // match page to flag and create layout accordingly

        int pageFlag;

        //assign a value for page name to switch case to determine which page data is intended for
        switch (pageKey) {
            // Names are matched exactly and case-sensitively; any other name, for example "Home",
            // takes the default path.
            case "HOME":
                pageFlag = 0;
                break;
            case "CATEGORY":
                pageFlag = 1;
                break;
            case "BRAND":
                pageFlag = 2;
                break;
            case "PRODUCT":
                pageFlag = 3;
                break;
            case "SEARCH":
                pageFlag = 4;
                break;
            default:
                pageFlag = -1;
        }

        // Category, brand and default pages get the whole page object because their parsers also
        // read entity; product and search pages need only the layouts.
        switch (pageFlag) {
            case 0:
                // home layout
                return parseDefaultLayouts(pageObj);
            case 1:
                // category page layout
                return parseBrandPage(pageObj);
            case 2:
                // brand page layout
                return parseBrandLayouts(pageObj);
            case 3:
                // product page layout
                return parseLayouts(layouts);
            // Only this path forwards the query.
            case 4:
                // Search page layout
                return parseLayoutsWithQuery(layouts, query);
            // Unknown pages are parsed like category pages, through parseSearchLayouts.
            default:
                // unknown page
                return parseSearchLayouts(pageObj);
        }
    }

    /**
     * Builds a single GRID product section from a product list response, titled from props.title.
     * It passes false where parseLayoutArray passes true to the same constructor.
     */
    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> buildProductCollection(
            JSONObject props, JSONObject data, Boolean pageable
    )
            throws ApiException {
        // Products come from data.data.product, and the section gets the whole data object as its
        // collection JSON.
        JSONObject dataObj = JsonUtils.getNestedObject(data, "data");
        JSONArray products = JsonUtils.getJsonArray(dataObj, "product");

        ArrayList<Item> productCollection = MItem.getItems(products);

        // get title string
        String title = JsonUtils.getString(props, "title");

        // add a new product collection
        EpoxySectionBuilder.ItemCollectionSection sectionBuilder =
                new EpoxySectionBuilder.ItemCollectionSection(productCollection, title, props,
                        CollectionType.GRID, dataObj, pageable, false, config.getCURRENCY(),
                        config.isWishlistEnabled());
        // Wrapped in a one-element list so callers can handle it like parsed page layouts.
        List<EpoxySectionBuilder<? extends EpoxyCallbacks>> artList = new ArrayList<>();
        artList.add(sectionBuilder);
        return artList;
    }

    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> buildSearchResults(
            String query, JSONObject data
    )
            throws ApiException {
        // get data field
        JSONObject dataObj = JsonUtils.getNestedObject(data, "data");
        // get product array
        JSONArray products = JsonUtils.getJsonArray(dataObj, "product");
        // parse products
        ArrayList<Item> productCollection = MItem.getItems(products);

        // add a new section with
        JSONObject searchProps = new JSONObject();
        // If put fails, the error is printed and the section is still built with props that lack
        // q.
        try {
            searchProps.put("q", query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // query is passed both as the section's own argument and inside searchProps.
        EpoxySectionBuilder.SearchResultsSection sectionBuilder =
                new EpoxySectionBuilder.SearchResultsSection(
                        productCollection, query, searchProps, dataObj, config.getCURRENCY(),
                        config.isWishlistEnabled());
        List<EpoxySectionBuilder<? extends EpoxyCallbacks>> artList = new ArrayList<>();
        artList.add(sectionBuilder);
        return artList;
    }

}
