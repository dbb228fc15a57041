/*
 * Shows a product listing in the dynamic page's layout, either from a JSON description passed in
 * by the caller or for the user's own products. newInstance stores the JSON text under DATA
 * together with an add-to-cart listener. newMyProductsInstance stores only the IS_MY_PRODUCT flag.
 * onActivityCreated reads both arguments, binds the view model, hands it the mode and data through
 * setListingData, and loads the page when no sections are held. Section builders turn the sections
 * LiveData into Epoxy models that call back here, and product taps become cart, wishlist, sort,
 * filter or navigation actions.
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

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
import com.raltedor.platformapplication.base.customViews.sort.SortDialog;
import com.raltedor.platformapplication.databinding.DynamicPageFragmentBinding;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.ProductListingPageViewModel;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.listener.AddToCartListener;
import com.raltedor.platformapplication.listener.FilterListener;
import com.raltedor.platformapplication.listener.SortListener;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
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

public class ProductListingFragment extends BaseFragment
        implements EpoxyCallbacks.ProductDetailCallbacks, SortListener, FilterListener {
    /**
     * Set only by newInstance, so instances from newMyProductsInstance have none, and the
     * add-to-cart animation is then skipped.
     */
    private AddToCartListener listener;
    private ProductListingPageViewModel viewModel;
    private FilterDialogFragment filterDialog;
    private SortDialog sortDialog;
    private DynamicPageFragmentBinding binding;
    /**
     * Parsed from the DATA argument in onActivityCreated; it stays null when that argument is
     * missing.
     */
    private JSONObject data;
    @Inject
    ViewModelProvider viewModelFactory;
    @Inject
    DialogHelper dialogs;
    @Inject
    Config config;

    private void showContentView() {
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * data must not be null, since its text form is what gets stored.
     * DynamicPageFragment.openProductListing replaces a null value with an empty object before
     * calling this.
     */
    public static ProductListingFragment newInstance(JSONObject data,
                                                     AddToCartListener listener) {
        ProductListingFragment fragment = new ProductListingFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("DATA", data.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No DATA is stored, so the JSON parse in onActivityCreated fails and data stays null for
     * these instances.
     */
    public static ProductListingFragment newMyProductsInstance(boolean isMyProducts) {
        ProductListingFragment fragment = new ProductListingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_MY_PRODUCT", isMyProducts);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always passes false to ChangeAddressFragment, whereas the dynamic page passes whether its
     * slug is "home".
     */
    private void openChangeAddress() {
        setActionBar(true, true);
        replaceFragment(ChangeAddressFragment.newInstance(false),
                "changeAddress", true);
    }

    private void showLoading() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailRetry() {
        if (sortDialog == null) {
            sortDialog = SortDialog.newInstance(this);
        }
        sortDialog.show(getChildFragmentManager(), "layout_sort");

    }

    /**
     * When addToCart throws ValidationException, the change-address screen opens instead and the
     * animation is skipped.
     */
    @Override
    public void onDetailItemClick(View view, Item item) {
        try {
            viewModel.addToCart(item);
        } catch (ValidationException e) {
            openChangeAddress();
            return;
        }
        if (listener != null) {
            listener.animateAddToCart(view);
        }
    }

    /**
     * A request to open a nested product listing does nothing on this screen.
     */
    @Override
    public void openProductListing(JSONObject data, JSONObject layoutData) {

    }

    /**
     * Built on the first call from the groups, the selections and the view model's filter params.
     * Later calls only replace the selections in the same dialog.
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
        filterDialog.show(getChildFragmentManager(), "FilterBottomView");
    }

    @Override
    public void onAddToWishlist(Item item) {
        viewModel.addToWishlist(item);
    }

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
     * Opens the item's brand page, with the link built as "brand?url=<brand>".
     */
    @Override
    public void onCompareItem(Item item) {
        String brand = "brand?url=" + item.getBrand();
        showBackAndBottomNav(0, true);
        replaceFragment(DynamicPageFragment.newInstance(brand, singlePageActivity), brand, true);
    }

    @Override
    public void onItemSwapped(Item item, Item secondaryItem) {
        viewModel.swapItem(item, secondaryItem);
    }

    @Override
    public void onVariantSelected(String sku) {
        viewModel.selectVariant(sku);
    }

    /**
     * Same flow as on the dynamic page: input "7" against a stock of 4 shows the unable-to-fulfill
     * text with 4, and confirming sets the quantity to 4. The long stock is capped at
     * Integer.MAX_VALUE before the cast, so a very large stock never turns negative.
     */
    @Override
    public void onAddToCart(Item item) {
        String title = ResourceUtils.getString(context, R.string.enter_quantity);
        dialogs.showInputDialog(context, title, input -> {
            int noOfProducts = (int) Double.parseDouble(input);
            int stock = (int) Math.min(item.getStock(), Integer.MAX_VALUE);
            String message;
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
    public void onBuyNow(Item item) {
        viewModel.buyNow(item);
    }

    /**
     * Applies the chosen filters, then closes the dialog if it is still showing.
     */
    @Override
    public void applyFilter(HashMap<String, ArrayList<FilterSelectionItem>> filters) {
        viewModel.applyFilters(filters);
        dismissFilter();
    }

    /**
     * The item URL is appended as is to form the product page link, which is also used as the
     * back-stack tag.
     */
    @Override
    public void onItemRemoved(Item item) {
        String productLink = "product?url=" + item.getUrl();
        showBackAndBottomNav(0, true);
        replaceFragment(DynamicPageFragment.newInstance(productLink, singlePageActivity), productLink, true);

    }

    @Override
    public void applySort(String sortBy) {
        viewModel.applySort(sortBy);
    }

    /**
     * The view model is bound and made a lifecycle observer before the arguments are read.
     * setListingData must run before loadPage so the first load uses the mode and data.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelFactory.get(ProductListingPageViewModel.class);
        viewModel.setWishlistEnabled(config.isWishlistEnabled());
        binding.setViewModel(viewModel);
        binding.addressView.setOnClickListener(v -> openChangeAddress());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        // Both factories set arguments. Bundle.getBoolean gives false when the key is absent, so
        // instances from newInstance run in normal listing mode.
        boolean myProducts = getArguments().getBoolean("IS_MY_PRODUCT");
        // A missing DATA argument makes the parse fail with NullPointerException or JSONException.
        // Either one is caught and data is left null, which is what happens in my-products mode.
        try {
            data = new JSONObject(getArguments().getString("DATA"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        EpoxyVisibilityTracker snapHelper = new EpoxyVisibilityTracker();
        snapHelper.attach(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(application, 6));
        //build model for sections
        binding.recyclerView.buildModelsWith(controller -> {
            List<EpoxySectionBuilder> sectionBuilders = viewModel.sections.getValue();
            // An empty "my products" list shows the empty view instead of the list
            if ((sectionBuilders == null || sectionBuilders.size() < 1) && myProducts) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
            // A null value becomes an empty list, so the loops below add nothing.
            if (sectionBuilders == null) {
                sectionBuilders = new ArrayList<>();
            }
            for (EpoxySectionBuilder sectionBuilder : sectionBuilders) {
                for (EpoxyModel<?> model : (List<? extends EpoxyModel<?>>) sectionBuilder.buildModels(this)) {
                    model.addTo(controller);
                }
            }
        });
        // LOADING hides the list behind the progress bar. SUCCESS and ERROR show it, and ERROR
        // also shows the exception's message.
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
        viewModel.sections.observe(getViewLifecycleOwner(), response -> binding.recyclerView.requestModelBuild());
        // Called on every onActivityCreated, even when sections already exist and loadPage is
        // skipped.
        viewModel.setListingData(myProducts, data);
        if (viewModel.sections.getValue() == null) {
            viewModel.loadPage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dynamic_page_fragment, container, false);
        // Turns off the default carousel snap helper for every Carousel, because the setting is
        // global.
        Carousel.setDefaultGlobalSnapHelperFactory(null);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the root's foreground drawable fully transparent whenever the screen resumes.
        binding.rootLayout.getForeground().setAlpha(0);
    }
}
