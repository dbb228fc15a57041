package com.raltedor.platformapplication.screens.search.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyVisibilityTracker;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterGroup;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.state.CartItemState;
import com.raltedor.platformapplication.databinding.SearchPageFragmentBinding;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.search.viewmodel.SearchPageViewModel;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.ImageSlideShow;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.exception.ValidationException;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * This class is used as a UI for showing the search page.
 */
public class SearchPageFragment extends BaseFragment implements EpoxyCallbacks.ProductDetailCallbacks, CartItemState, EpoxyCallbacks.SlideShowCallbacks {
    /**
     * Assigned by SearchPageFragment_MembersInjector. All three are read in onActivityCreated.
     */
    DialogHelper dialogs;
    Config config;
    ViewModelProvider viewModelProvider;
    private SearchPageViewModel viewModel;
    private SearchPageFragmentBinding binding;

    /**
     * a method which is used to return the instance of this fragment.
     *
     * @return returns the new instance of this fragment
     */
    public static SearchPageFragment newInstance() {
        return new SearchPageFragment();
    }

    /**
     * Opens the address page only when the view model has no selected address. Otherwise a failed
     * selection shows nothing.
     */
    private void showChangeAddressIfNeeded() {
        if (viewModel.getSelectedAddress() == null) {
            setActionBar(true, true);
            replaceFragment(ChangeAddressFragment.newInstance(false), "changeAddress", true);
        }
    }

    /**
     * Hides the results list. It is called while a search is loading, and showResults brings the
     * list back on success.
     */
    private void hideResultsLoading() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    private void showResults() {
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the clicked item to the view model; if that fails validation, the change address page is
     * shown when no address is set.
     *
     * @param v    the clicked view.
     * @param item the clicked item.
     */
    @Override
    public void onDetailItemClick(View v, Item item) {
        // A ValidationException from selectItem is handled only by offering the address page.
        try {
            viewModel.selectItem(item);
        } catch (ValidationException e) {
            showChangeAddressIfNeeded();
        }
    }

    /**
     * Not used on this page.
     */
    @Override
    public void onDetailRetry() {

    }
    /**
     * Not used on this page.
     *
     * @param reactionState        the state
     * @param reactionStateOfChild the state of the child
     */
    @Override
    public void openProductListing(JSONObject reactionState, JSONObject reactionStateOfChild) {
    }
    /**
     * Adds the item to the wishlist.
     *
     * @param item the item to add
     */
    @Override
    public void onAddToWishlist(Item item) {
        viewModel.addToWishlist(item);
    }
    /**
     * it is used to share the item.
     *
     * @param item it is used to share the product detail
     */
    @Override
    public void onShareItem(Item item) {
        viewModel.shareItem(item);
    }


    /**
     * Opens the dynamic page of the brand of the item.
     *
     * @param item the item whose brand is opened
     */

    @Override
    public void onCompareItem(Item item) {
        showBackAndBottomNav(0, true);
        // The same route string serves as the page route and the fragment tag. A null brand yields
        // "brand?url=null".
        replaceFragment(DynamicPageFragment.newInstance("brand?url=" + item.getBrand(), singlePageActivity), "brand?url=" + item.getBrand(), true);
    }
    /**
     * Replaces an item with another one.
     *
     * @param current    the current item
     * @param updateWith the item to replace it with
     */
    @Override
    public void onItemSwapped(Item current, Item updateWith) {
        viewModel.swapItem(current, updateWith);
    }
    /**
     * this is the initialization block of the fragment from this method
     * we initiate the view model, the bindings and the result list
     *
     * @param bundle : fragment bundle
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        viewModel = viewModelProvider.get(SearchPageViewModel.class);
        // The page name and wishlist flag are set before the view model is bound to the layout.
        viewModel.setPageName("search");
        viewModel.setWishlistEnabled(config.isWishlistEnabled());
        getLifecycle().addObserver(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setSearchClickListener(v -> popFragmentStack());
        binding.setClearClickListener(v -> viewModel.query.setValue(""));
        binding.setEventHandler(this);
        // attaches Epoxy's helper to the result list
        new EpoxyVisibilityTracker().attach(binding.recyclerView);
        binding.recyclerView.buildModelsWith(controller -> {
            // A null sections value is treated as empty, so the list builds with no models.
            List<EpoxySectionBuilder> builders = viewModel.sections.getValue();
            if (builders == null) {
                builders = new ArrayList<>();
            }
            for (EpoxySectionBuilder builder : builders) {
                // Each builder turns its section into models, with this fragment as the callback
                // target.
                List<? extends EpoxyModel<?>> models = builder.buildModels(this);
                for (EpoxyModel<?> model : models) {
                    model.addTo(controller);
                }
            }
        });
        // Any change to sections triggers a full rebuild of the list.
        viewModel.sections.observe(getViewLifecycleOwner(), epoxySectionBuilders -> binding.recyclerView.requestModelBuild());
        viewModel.getSearchResponse().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    hideResultsLoading();
                    break;
                case SUCCESS:
                    showResults();
                    break;
                case ERROR:
                    // On error only the message is shown; the list keeps its current visibility.
                    dialogs.showMessage(context, response.e.getMessage());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Selects the variant with the given id.
     *
     * @param objectId holds the id of the selected variant.
     */
    @Override
    public void onVariantSelected(String objectId) {
        viewModel.selectVariant(objectId);
    }

    /**
     * Asks for a quantity, then asks to confirm it; if the stock is smaller than the quantity,
     * the stock is used instead.
     *
     * @param item the item whose quantity is changed.
     */
    @Override
    public void onAddToCart(Item item) {
        String message = ResourceUtils.getString(context, R.string.enter_quantity);
        dialogs.showInputDialog(context, message, v -> {
            // The input is parsed as a double and truncated, so "2.9" becomes 2; the dialog passes
            // numbers only. Unlimited stock counts as Integer.MAX_VALUE.
            int quantity = (int) Double.parseDouble(v);
            int stock = (int) Math.min(item.getStock(), Integer.MAX_VALUE);
            // If the quantity exceeds the stock, the message shows unable_to_fulfill plus the
            // stock, and confirming stores the stock instead. For example, entering 5 with 3 in
            // stock updates the item to 3.
            dialogs.showChoiceDialog(context, quantity > stock ? ResourceUtils.getString(context, R.string.unable_to_fulfill) + stock :
                    ResourceUtils.getString(context, R.string.new_quantity) + "\t" + quantity, () -> viewModel.updateQuantity(item, quantity > stock ? stock : quantity),
                    ResourceUtils.getString(context, R.string.continue_), () -> {
                    }, ResourceUtils.getString(context, R.string.cancel), false);
        }, ResourceUtils.getString(context, R.string.submit), ResourceUtils.getString(context, R.string.cancel), true);
    }

    /**
     * it is used when we buy an item from the list.
     *
     * @param item the item to buy
     */
    @Override
    public void onBuyNow(Item item) {
        viewModel.buyNow(item);
    }
    /**
     * Opens the dynamic page of the product of the item.
     *
     * @param item the item whose product page is opened.
     */
    @Override
    public void onItemRemoved(Item item) {
        showBackAndBottomNav(0, true);
        // The same "product?url=" route serves as the page route and the fragment tag.
        replaceFragment(DynamicPageFragment.newInstance("product?url=" + item.getUrl(), singlePageActivity), "product?url=" + item.getUrl(), true);
    }

    /**
     * Not used on this page.
     *
     * @param filterGroups       the filter groups.
     * @param selectedItemsByKey the selected filter items by key.
     */
    @Override
    public void onFiltersApplied(ArrayList<FilterGroup> filterGroups, HashMap<String, ArrayList<FilterSelectionItem>> selectedItemsByKey) {
    }

    /**
     * Opens the search result page for a non-empty query.
     *
     * @param searchQuery : which is type on search bar
     */
    @Override
    public void onSubmit(String searchQuery) {
        // Null and empty queries are ignored, but whitespace-only ones are not. The query is
        // appended to "search?q=" as typed and also used as the tag.
        if (searchQuery != null && !TextUtils.isEmpty(searchQuery)) {
            showBackAndBottomNav(0, true);
            replaceFragment(DynamicPageFragment.newInstance("search?q=" + searchQuery, singlePageActivity), "search?q=" + searchQuery, true);
        }
    }
    /**
     * Not used on this page.
     *
     * @param imageSlideShow the clicked slideshow.
     */
    @Override
    public void onSlideShowClick(ImageSlideShow imageSlideShow) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding exists only after this runs. onActivityCreated relies on it being set.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_page_fragment, container, false);
        return binding.getRoot();
    }


}
