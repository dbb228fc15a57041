/*
 * Shows the wish list as an Epoxy recycler list bound to WishListPageViewModel. onCreateView
 * inflates the data-binding layout first. onActivityCreated then gets the view model through the
 * injected viewModelProvider, wires LiveData observers that request a model rebuild, and calls
 * refreshData. The build callback reads the current wish list items and emits one cell per item.
 * Each cell's click handlers go to the view model or, when no store address is set, to the
 * change-address screen.
 */
package com.raltedor.platformapplication.features.wishlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedor.platformapplication.WishlistItemCellBindingModel_;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.databinding.FragmentWishListPageBinding;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.towncart.R;

import java.util.List;

public class WishListFragment extends BaseFragment implements EpoxyCallbacks {

    private WishListPageViewModel viewModel;
    /**
     * Package-private so WishListFragmentInjector can assign it. It must be set before
     * onActivityCreated, which dereferences it.
     */
    ViewModelProvider viewModelProvider;
    private FragmentWishListPageBinding binding;

    private void setupRecyclerView() {
        binding.wishListRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The build callback reads wishListItems when it runs, not when it is registered, so each
        // requestModelBuild renders the latest value. A null or empty list builds no cells.
        binding.wishListRecycler.buildModelsWith(controller -> {
            List<WishListItem> list = viewModel.wishListItems.getValue();
            if (list != null && list.size() > 0) {
                for (WishListItem item : list) {
                    // The id includes the item id so Epoxy can match each cell to the same item
                    // across rebuilds.
                    new WishlistItemCellBindingModel_()
                            .id("wish_list_item" + item.getItemId())
                            .wishListItem(item)
                            .addClick(v -> onAddClick(item))
                            .removeClick(v -> onRemoveClick(item))
                            .vm(viewModel)
                            .deleteItem(v -> onDeleteClick(item))
                            .addToCartClick(v -> onAddToCartClick(v, item))
                            .addTo(controller);
                }
            }

        });
    }

    /**
     * Replaces the current screen with the address picker, tagged changeAddress, after turning the
     * action bar on.
     */
    private void openChangeAddress() {
        setActionBar(true, true);
        replaceFragment(ChangeAddressFragment.newInstance(false), "changeAddress", true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(WishListPageViewModel.class);
        // Registering the view model as a lifecycle observer makes its ON_RESUME handler recheck
        // hasAddress each time this fragment resumes.
        getLifecycle().addObserver(viewModel);
        // Data binding needs the view lifecycle owner so that layout expressions over LiveData
        // follow the view's lifetime.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        viewModel.wishListItems.observe(getViewLifecycleOwner(), (List<WishListItem> observer) -> {

            // List changes rebuild the recycler only while hasAddress is true. While it is false,
            // the hasAddress observer below does the build once it turns true.
            if (viewModel.hasAddress.getValue())
                binding.wishListRecycler.requestModelBuild();
        });
        viewModel.hasAddress.observe(getViewLifecycleOwner(), hasAddress -> {
            if (Boolean.TRUE.equals(hasAddress))
                binding.wishListRecycler.requestModelBuild();
        });
        viewModel.wishListCount.observe(getViewLifecycleOwner(), (Integer count) -> {
        });
        // The empty-state button starts a new fragment stack on the home dynamic page.
        binding.emptyWishlist.actionButton.setOnClickListener(v -> {
            showDrawerAndBottomNav(1, true);
            startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity), "home");
        });
        // setupRecyclerView must run after viewModel is assigned, because its build callback reads
        // viewModel. refreshData then recomputes quantities from the cart.
        setupRecyclerView();
        viewModel.refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here because onActivityCreated uses binding. attachToRoot is false because the
        // returned root is handed back to the fragment framework.
        binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.fragment_wish_list_page, container, false);
        return binding.getRoot();
    }

    /**
     * Add, add-to-cart and remove all need a store address. Without one, the user is sent to pick
     * an address and the click is not acted on.
     */
    public void onAddClick(WishListItem data) {
        if (viewModel.getStoreAddress() == null)
            openChangeAddress();
        else
            viewModel.addItemToCart(data);
    }

    public void onAddToCartClick(View button, WishListItem data) {
        if (viewModel.getStoreAddress() == null)
            openChangeAddress();
        else
            viewModel.addItemToCart(data);
    }

    public void onRemoveClick(WishListItem data) {
        if (viewModel.getStoreAddress() == null)
            openChangeAddress();
        else
            viewModel.removeItem(data);
    }

    /**
     * Deletion does not check for a store address. refreshQuantities deletes the item by id and
     * reapplies cart quantities to the returned list.
     */
    public void onDeleteClick(WishListItem wishListItem) {
        viewModel.refreshQuantities(wishListItem);
    }
}
