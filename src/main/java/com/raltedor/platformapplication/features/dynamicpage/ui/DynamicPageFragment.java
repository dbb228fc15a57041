/*
 * Renders a server-driven page for one slug as an Epoxy grid and turns taps on its widgets into
 * navigation, dialogs or view-model calls. newInstance puts the slug in the arguments.
 * onCreateView inflates the binding. onActivityCreated then gets DynamicPageViewModel, hands it
 * the slug, wires three LiveData observers and loads the page if no sections are held yet. Each
 * change of the sections LiveData triggers a model rebuild, in which every section builder makes
 * models that call back into this fragment. Navigation goes through replaceFragment, which often
 * opens a new DynamicPageFragment for a link such as "brand?url=...".
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyVisibilityTracker;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterGroup;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.base.customViews.filter.ui.FilterDialogFragment;
import com.raltedor.platformapplication.base.customViews.sort.PriceSortDialog;
import com.raltedor.platformapplication.base.customViews.sort.SortDialog;
import com.raltedor.platformapplication.databinding.DynamicPageFragmentBinding;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.features.category.ui.CategoryListFragment;
import com.raltedor.platformapplication.features.cart.data.CartData;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.DynamicPageViewModel;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithButton;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithMultipleButtons;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithText;
import com.raltedor.platformapplication.features.widget.banner.data.ImageWithText;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.ImageSlideShow;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.features.widget.webview.ui.WebViewActivity;
import com.raltedor.platformapplication.listener.AddToCartListener;
import com.raltedor.platformapplication.listener.FilterListener;
import com.raltedor.platformapplication.listener.SortListener;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragment;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.exception.ValidationException;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is the callback target for every widget interface listed here and for the sort and
 * filter dialogs, so all taps on the page land in this class.
 */
public class DynamicPageFragment extends BaseFragment implements EpoxyCallbacks,
        EpoxyCallbacks.CategoryCallbacks, EpoxyCallbacks.BrandCallbacks,
        EpoxyCallbacks.ProductDetailCallbacks, EpoxyCallbacks.TextBannerCallbacks, EpoxyCallbacks.ImageTextCallbacks,
        EpoxyCallbacks.ButtonBannerCallbacks, EpoxyCallbacks.MultiButtonBannerCallbacks,
        EpoxyCallbacks.SlideShowCallbacks, EpoxyCallbacks.TitleCallbacks, SortListener, FilterListener {
    /**
     * Set only through newInstance, so it is null for an instance created any other way, and
     * onDetailItemClick then skips the add-to-cart animation.
     */
    private AddToCartListener listener;
    private DynamicPageViewModel viewModel;
    /**
     * The filter, sort and price-sort dialogs are created on first use and then reused for later
     * shows from this fragment.
     */
    private FilterDialogFragment filterDialog;
    private SortDialog sortDialog;
    private PriceSortDialog priceSortDialog;
    @Inject
    ViewModelProvider viewModelFactory;
    @Inject
    DialogHelper dialogs;
    @Inject
    Config config;
    private DynamicPageFragmentBinding binding;
    private ProgressDialog progressDialog;
    /**
     * Starts empty and is replaced by the uri_slug argument in onActivityCreated; whether it
     * equals "home" is the flag passed on to ChangeAddressFragment.
     */
    private String slug = "";

    private void showContentView() {
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Guards against SUCCESS or ERROR arriving when no LOADING state has created a progress dialog
     * yet.
     */
    private void dismissDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The slug travels in the arguments bundle under uri_slug, while the listener is held only in
     * a field and not in the bundle.
     */
    public static DynamicPageFragment newInstance(String uriSlug,
                                                  AddToCartListener listener) {
        DynamicPageFragment fragment = new DynamicPageFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("uri_slug", uriSlug);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showLoading() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the sort dialog; the chosen order comes back through applySort.
     */
    @Override
    public void onDetailRetry() {
        if (sortDialog == null) {
            sortDialog = SortDialog.newInstance(this);
        }
        sortDialog.show(getChildFragmentManager(), "layout_sort");
    }

    /**
     * Opens the full category list with the back button shown and the bottom navigation hidden.
     */
    @Override
    public void onCategoryRetry() {
        showBackAndHideBottomNav(true);
        replaceFragment(CategoryListFragment.newInstance(), "categoryListingPage", true);
    }

    /**
     * A null data object is replaced by an empty one, because ProductListingFragment.newInstance
     * calls toString on it. The JSONException catch is there only because the JSONObject
     * constructor declares it. layoutData is not read.
     */
    @Override
    public void openProductListing(JSONObject data, JSONObject layoutData) {
        try {
            if (data == null) {
                data = new JSONObject("{}");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showBackAndBottomNav(0, true);
        if (data != null) {
            replaceFragment(ProductListingFragment.newInstance(data, singlePageActivity),
                    "productListing", true);
        }
    }

    /**
     * When addToCart throws ValidationException, the change-address screen opens and the method
     * returns, so the add-to-cart animation plays only after a call that returns normally.
     */
    @Override
    public void onDetailItemClick(View view, Item item) {
        try {
            viewModel.addToCart(item);
        } catch (ValidationException e) {
            replaceFragment(ChangeAddressFragment.newInstance(slug.equals("home")),
                    "changeAddress", true);
            return;
        }
        if (listener != null) {
            listener.animateAddToCart(view);
        }
    }

    @Override
    public void onTitleTapped() {
        if (priceSortDialog == null) {
            priceSortDialog = PriceSortDialog.newInstance(this);
        }
        priceSortDialog.show(getChildFragmentManager(), "layout_price_sort");
        // The range listener is set again on every tap, after show, and forwards the chosen low
        // and high prices to the view model.
        priceSortDialog.setListener((lowPrice, highPrice) -> viewModel.applyPriceRange(lowPrice, highPrice));
    }

    /**
     * The first call builds the dialog from the groups, the current selections, this fragment as
     * listener and the view model's filter params. Later calls only push the new selections into
     * the same dialog, so filterGroups is not read again.
     */
    @Override
    public void onFiltersApplied(ArrayList<FilterGroup> filterGroups,
                                 HashMap<String, ArrayList<FilterSelectionItem>> filters) {
        if (filterDialog == null) {
            filterDialog =
                    FilterDialogFragment.newInstance(filterGroups, filters, this, viewModel.getFilterParams());
        } else {
            filterDialog.setSelectedItems(filters);
        }
        filterDialog.setShowsDialog(true);
        if (getChildFragmentManager() != null) {
            filterDialog.show(getChildFragmentManager(), "FilterBottomView");
        }
    }

    /**
     * Null or empty slugs do nothing. A tag opens "tag?url=<slug>" and any other category opens
     * "category?url=<slug>". For slug "shoes" on a non-tag category the new page gets
     * "category?url=shoes", which is also its back-stack tag.
     */
    @Override
    public void onCategoryClick(Category category) {
        String link = category.getSlug();
        if (link != null && !link.isEmpty()) {
            if (category.isTag()) {
                String tag = "tag?url=" + link;
                showBackAndBottomNav(0, true);
                replaceFragment(DynamicPageFragment.newInstance(tag, singlePageActivity), tag, true);
            } else {
                String category1 = "category?url=" + link;
                showBackAndBottomNav(0, true);
                replaceFragment(DynamicPageFragment.newInstance(category1, singlePageActivity), category1, true);
            }
        }
    }

    @Override
    public void onAddToWishlist(Item item) {
        viewModel.addToWishlist(item);
    }

    /**
     * Only a dialog that exists and is visible is dismissed, so a call before the filter was ever
     * shown does nothing.
     */
    @Override
    public void dismissFilter() {
        if (filterDialog != null) {
            if (filterDialog.isVisible()) {
                filterDialog.dismiss();
            }
        }
    }

    @Override
    public void onShareItem(Item item) {
        viewModel.shareItem(item);
    }

    /**
     * Opens the item's brand page, with the link built as "brand?url=<brand>" from the item's
     * brand value.
     */
    @Override
    public void onCompareItem(Item item) {
        String brand = "brand?url=" + item.getBrand();
        showBackAndBottomNav(0, true);
        replaceFragment(DynamicPageFragment.newInstance(brand, singlePageActivity), brand, true);
    }

    @Override
    public void onBrandRetry() {
        showBackAndHideBottomNav(true);
        replaceFragment(BrandListingFragment.newInstance(), "brandListingPage", true);
    }

    /**
     * Null or empty links are ignored; any other link opens in the web view screen with the bottom
     * navigation hidden. The image-text, button and multi-button banners below follow the same
     * rule.
     */
    @Override
    public void onBannerTextClick(BannerWithText item) {
        if (item.getLink() != null && !item.getLink().isEmpty()) {
            showBackAndHideBottomNav(true);
            replaceFragment(WebViewActivity.newInstance(item.getLink()), "webView", true);
        }
    }

    @Override
    public void onBrandClick(Brand brand) {
        String brandSlug = brand.getSlug();
        if (brandSlug != null && !brandSlug.isEmpty()) {
            String link = "brand?url=" + brandSlug;
            showBackAndBottomNav(0, true);
            replaceFragment(DynamicPageFragment.newInstance(link, singlePageActivity), link, true);
        }
    }

    @Override
    public void onItemSwapped(Item item, Item item2) {
        viewModel.swapItem(item, item2);
    }

    @Override
    public void onVariantSelected(String sku) {
        viewModel.selectVariant(sku);
    }

    /**
     * Asks for a quantity, then confirms it against the item's stock before the view model updates
     * the cart line.
     */
    @Override
    public void onAddToCart(Item item) {
        String title = ResourceUtils.getString(context, R.string.enter_quantity);
        dialogs.showInputDialog(context, title, input -> {
            // The cast truncates toward zero, so an input of "2.9" gives 2.
            int noOfProducts = (int) Double.parseDouble(input);
            // Stock is read as a long; unlimited stock counts as Integer.MAX_VALUE.
            int stock = (int) Math.min(item.getStock(), Integer.MAX_VALUE);
            String message;
            // Example: with stock 5 and input "8" the message is the unable-to-fulfill text
            // followed by 5, and confirming sets the quantity to 5. With input "3" the message is
            // the new-quantity text, a tab and 3, and confirming sets 3.
            message = (stock >= noOfProducts) ? ResourceUtils.getString(context
                    , R.string.new_quantity)
                    + "\t" + noOfProducts
                    : ResourceUtils.getString(context, R.string.unable_to_fulfill)
                    + stock;
            dialogs.showConfirmationDialog(context, message,
                    () -> viewModel.updateQuantity(item, noOfProducts > stock ? stock : noOfProducts),
                    ResourceUtils.getString(context, R.string.continue_), () -> {
                    }, ResourceUtils.getString(context, R.string.cancel), false);
        }, ResourceUtils.getString(context, R.string.submit), ResourceUtils.getString(context, R.string.cancel), true);

    }

    @Override
    public void onImageTextClick(ImageWithText text) {
        if (text.getLink() != null && !text.getLink().isEmpty()) {
            showBackAndHideBottomNav(true);
            replaceFragment(WebViewActivity.newInstance(text.getLink()), "webView", true);
        }
    }

    @Override
    public void onBuyNow(Item item) {
        viewModel.buyNow(item);
    }

    @Override
    public void applyFilter(HashMap<String, ArrayList<FilterSelectionItem>> filters) {
        viewModel.applyFilters(filters);
        dismissFilter();
    }

    /**
     * Opens the product page for the item. Uri.encode percent-encodes the item URL, so its own
     * slashes, question marks and equals signs travel as escapes inside the outer link: "a/b?c=1"
     * becomes "a%2Fb%3Fc%3D1".
     */
    @Override
    public void onItemRemoved(Item item) {
        String product = "product?url=" + Uri.encode(item.getUrl());
        showBackAndBottomNav(0, true);
        replaceFragment(DynamicPageFragment.newInstance(product, singlePageActivity), product, true);
    }

    @Override
    public void applySort(String sortBy) {
        viewModel.applySort(sortBy);
    }

    @Override
    public void onBannerButtonClick(BannerWithButton item) {
        if (item.getLink() != null && !item.getLink().isEmpty()) {
            showBackAndHideBottomNav(true);
            replaceFragment(WebViewActivity.newInstance(item.getLink()), "webView", true);
        }
    }

    /**
     * A parsed list of any size other than two is ignored, and so is a target other than "browser"
     * or "app". An "app" destination becomes both the slug and the back-stack tag of the new page.
     */
    @Override
    public void onSlideShowClick(ImageSlideShow item) {
        String link = item.getLink();
        if (link != null && !link.isEmpty()) {
            // Parsed as [target, destination], target being "browser" or "app"
            List<String> list = viewModel.parseLink(link);
            if (list.size() == 2) {
                if (list.get(0).equals("browser")) {
                    dialogs.openInBrowser(context, list.get(1));
                }
                if (list.get(0).equals("app")) {
                    showBackAndBottomNav(0, true);
                    replaceFragment(DynamicPageFragment.newInstance(list.get(1), singlePageActivity),
                            list.get(1), true);
                }
            }

        }
    }

    /**
     * A short tap follows the first button's link and a long tap (onMultiButtonLongClick) follows
     * the second's.
     */
    @Override
    public void onMultiButtonClick(BannerWithMultipleButtons item) {
        if (item.getLinkForButtonOne() != null && !item.getLinkForButtonOne().isEmpty()) {
            showBackAndHideBottomNav(true);
            replaceFragment(WebViewActivity.newInstance(item.getLinkForButtonOne()),
                    "webView", true);
        }
    }

    @Override
    public void onMultiButtonLongClick(BannerWithMultipleButtons item) {
        if (item.getLinkForButtonTwo() != null && !item.getLinkForButtonTwo().isEmpty()) {
            showBackAndHideBottomNav(true);
            replaceFragment(WebViewActivity.newInstance(item.getLinkForButtonTwo()),
                    "webView", true);
        }
    }

    /**
     * Runs after onCreateView, so binding is already set. The slug must reach the view model
     * before the loadPage call at the end.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider.get returns the instance already held in the provider's store if there
        // is one, which lets the check before loadPage skip reloading.
        viewModel = viewModelFactory.get(DynamicPageViewModel.class);
        if (getArguments() != null) {
            slug = getArguments().getString("uri_slug");
            viewModel.setSlug(slug);
        }
        viewModel.setWishlistEnabled(config.isWishlistEnabled());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The view model observes the fragment's own lifecycle, not the view's lifecycle.
        getLifecycle().addObserver(viewModel);
        binding.addressView.setOnClickListener(v -> {
            setActionBar(true, true);
            replaceFragment(ChangeAddressFragment.newInstance(slug.equals("home")),
                    "changeAddress", true);
        });
        // The tracker reports visibility changes of the recycler view's items to the Epoxy models.
        EpoxyVisibilityTracker snapHelper = new EpoxyVisibilityTracker();
        snapHelper.attach(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(application, 6));
        //Build model for sections
        binding.recyclerView.buildModelsWith(controller -> {
            // Models whose id repeats an earlier one are filtered out instead of breaking the
            // build.
            controller.setFilterDuplicates(true);
            List<EpoxySectionBuilder> sectionBuilders = viewModel.sections.getValue();
            // Before the first load, sections holds no value, and the build then adds nothing.
            if (sectionBuilders == null) {
                sectionBuilders = new ArrayList<>();
            }
            for (EpoxySectionBuilder sectionBuilder : sectionBuilders) {
                // Each builder gets this fragment as the callback target for the models it
                // creates; the cast to a list of models is unchecked.
                for (EpoxyModel<?> model : (List<? extends EpoxyModel<?>>) sectionBuilder.buildModels(this)) {
                    model.addTo(controller);
                }
            }
        });
        // LOADING hides the list behind the progress bar. SUCCESS and ERROR both show the list
        // again, and ERROR also shows the exception's message.
        viewModel.pageResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    showContentView();
                    break;
                case ERROR:
                    showContentView();
                    dialogs.showMessage(context, response.e.getMessage());
                    break;
            }
        });
        // LOADING is not handled here. A successful response that reports dropped items shows one
        // notice, however many items were dropped.
        viewModel.cartResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    CartData data = response.data;
                    if (data != null && data.getDroppedItems().size() > 0) {
                        dialogs.showMessage(context, ResourceUtils.getString(context, R.string.have_been_dropped));
                    }
                    break;
                case ERROR:
                    dialogs.showMessage(context, response.e.getMessage());
                    break;
            }
        });
        // Each LOADING state creates and shows a new progress dialog and keeps it in
        // progressDialog; SUCCESS and ERROR dismiss the one stored last.
        viewModel.actionResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    progressDialog = dialogs.createProgressDialog(context,
                            ResourceUtils.getString(context, R.string.loading));
                    progressDialog.show();
                    break;
                case SUCCESS:
                    dismissDialog(progressDialog);
                    break;
                case ERROR:
                    dismissDialog(progressDialog);
                    dialogs.showMessage(context, response.e.getMessage());
                    break;
            }
        });
        // Every new sections value schedules an Epoxy rebuild, which runs the builder above again.
        viewModel.sections.observe(getViewLifecycleOwner(), response -> binding.recyclerView.requestModelBuild());
        // The page is fetched only when the view model holds no sections yet, so a view rebuilt
        // with the same view model reuses what it already has.
        if (viewModel.sections.getValue() == null) {
            viewModel.loadPage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dynamic_page_fragment, container, false);
        // Passing null turns off Epoxy's default carousel snap helper. The setting is global, so
        // it applies to every Carousel created afterwards, not only on this page.
        Carousel.setDefaultGlobalSnapHelperFactory(null);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the root layout's foreground drawable fully transparent each time the fragment
        // resumes.
        binding.rootLayout.getForeground().setAlpha(0);
    }
}
