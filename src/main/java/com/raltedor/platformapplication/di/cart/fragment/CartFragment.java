/*
 * Shows the cart or the wishlist on one screen and leads the user to checkout. onActivityCreated
 * scopes a CartPageViewModel to this fragment, registers it for lifecycle events and loads the
 * cart. It wires the tab, checkout and shop-now clicks. Changes to the cart items, the
 * substitution flag or the substitution map reload substitutions or request a list rebuild.
 * setupCartList builds one model per cart item, using a substitution-aware model in the Tm flavour
 * and a plain cell otherwise. Checkout needs login, then a selected address, then a total at or
 * above the minimum order value.
 */
package com.raltedor.platformapplication.di.cart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedor.platformapplication.CartItemCellBindingModel_;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.account.ui.SignInFragment;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.epoxy.TmCartItemModel_;
import com.raltedor.platformapplication.features.cart.data.CartWithSubstitution;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for cart page
 */
public class CartFragment extends BaseFragment implements EpoxyCallbacks {

    /**
     * Set by the members injector; this provider, config and messageHelper are all dereferenced
     * without checks once the view is created.
     */
    ViewModelProvider viewModelProvider;
    Config config;
    DialogHelper messageHelper;
    private CartPageViewModel viewModel;
    private FragmentCartBinding binding;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * asks to select an address if none is selected,
     * shows a message if the cart total is below the minimum order value,
     * otherwise it redirects to checkout
     */
    private void proceedToCheckout() {
        // The address check comes first; its dialog action opens the address screen, and the total
        // is not checked until an address exists.
        if (!viewModel.isAddressSelected()) {
            messageHelper.showMessageWithAction(context, ResourceUtils.getString(context, R.string.select_address_to_continue), () -> replaceFragment(ChangeAddressFragment.newInstance(false), "changeAddress", true));
        } else {
            // The total is compared as a double, e.g. total 149.5 against minimum 150 is refused
            // and the message ends with the currency and 150; a null total skips the check and
            // proceeds.
            long val = viewModel.getMinimumOrderValue();
            if (viewModel.cartTotal.getValue() != null && viewModel.cartTotal.getValue().doubleValue() < val) {
                messageHelper.showMessage(context, ResourceUtils.getString(context, R.string.order_below_minimum_val) + " " + config.getCURRENCY() + val);
            } else {
                // Both branches use the checkout tag, but the flavour picks which checkout screen
                // opens and the flag passed when hiding the bottom navigation.
                if (AppConfig.isTmFlavour()) {
                    showBackAndHideBottomNav(false);
                    replaceFragment(CheckoutFragment2.newInstance(), "checkout", true);
                } else {
                    showBackAndHideBottomNav(true);
                    replaceFragment(CheckoutFragment.newInstance(), "checkout", true);
                }
            }
        }
    }

    /**
     * this method sets up the cart list and builds its models from the cart page data
     */
    private void setupCartList() {
        binding.cartList.setLayoutManager(new LinearLayoutManager(context));
        binding.cartList.buildModelsWith(controller -> {
            // Each rebuild reads the three LiveData values afresh and falls back to false, an
            // empty list or an empty map, so the builder can run before any data arrives.
            Boolean allowSubstitution = viewModel.allowSubstitution.getValue();
            if (allowSubstitution == null)
                allowSubstitution = false;
            List<CartItem> cartItems = viewModel.cartItems.getValue();
            if (cartItems == null)
                cartItems = new ArrayList<>();
            Map<Long, CartWithSubstitution> substitutionMap = viewModel.substitutions.getValue();
            if (substitutionMap == null)
                substitutionMap = new HashMap<>();
            if (AppConfig.isTmFlavour()) {
                // In this flavour, items without an entry in the substitution map, which is keyed
                // by cart item id, are skipped, so the list stays empty until substitutions load.
                for (CartItem cartItem : cartItems) {
                    CartWithSubstitution cartWithSubstitution = substitutionMap.get(cartItem.getId());
                    if (cartWithSubstitution == null)
                        continue;
                    // The discount percent is discount over MRP times 100, truncated, e.g. 25 off
                    // an MRP of 199 gives 12.56 and shows 12; a zero or negative discount shows 0.
                    new TmCartItemModel_()
                            .id("cart_item_" + cartItem.getId())
                            .viewModel(viewModel)
                            .cartWithSubstitution(cartWithSubstitution)
                            .discount(cartItem.getDiscount().doubleValue() > 0.0 ? (int) (cartItem.getDiscount().doubleValue() / cartItem.getMrp().doubleValue() * 100.0) : 0)
                            .allowSubstitution(allowSubstitution)
                            .doneClickListener(selectedSubstitute -> viewModel.saveSubstitution(selectedSubstitute, cartItem))
                            .onClickListener(substitute -> viewModel.selectSubstitute(cartItem, substitute))
                            .addTo(controller);
                }
            } else {
                for (CartItem cartItem : cartItems) {
                    // Uses the same truncated discount percent as above; the fragment itself is
                    // handed over as cartPage, giving the cell access to this fragment's public
                    // methods.
                    new CartItemCellBindingModel_()
                            .id("cart_item_" + cartItem.getId())
                            .config(config)
                            .vm(viewModel)
                            .cartItem(cartItem)
                            .cartPage(this)
                            .discountVal(cartItem.getDiscount().doubleValue() > 0.0 ? (int) (cartItem.getDiscount().doubleValue() / cartItem.getMrp().doubleValue() * 100.0) : 0)
                            .favoriteAddClick(view -> addToWishlist(cartItem))
                            .favoriteRemoveClick(view -> removeFromWishlist(cartItem))
                            .addTo(controller);
                }
            }
        });
    }

    public void addToWishlist(CartItem cartItem) {
        // The configured wishlist flag travels with the item, and the view model decides how to
        // use it.
        viewModel.addToWishlist(cartItem, config.isWishlistEnabled());
    }

    public void removeFromWishlist(CartItem cartItem) {
        viewModel.removeFromWishlist(cartItem, config.isWishlistEnabled());
    }

    /**
     * This method is used to change the quantity of a particular item in the cart
     *
     * @param cartItem represents the particular item from the cart table
     */
    public void changeQuantity(CartItem cartItem) {
        String heading = ResourceUtils.getString(context, R.string.enter_quantity);
        // The entered text is parsed as a double and truncated, so 2.9 becomes 2; text that is not
        // a number makes parseDouble throw inside this callback.
        messageHelper.showInputDialog(context, heading, quantity -> {
            int newQuantity = (int) Double.parseDouble(quantity);
            // Stock is capped at Integer.MAX_VALUE before the cast, so a large long stock cannot
            // wrap. A request above stock is clamped: asking for 10 with stock 6 shows the
            // unable-to-fulfill text with 6, and continuing sets 6.
            int maxAllowed = (int) Math.min(cartItem.getStock(), Integer.MAX_VALUE);
            messageHelper.showConfirmationDialog(context, maxAllowed >= newQuantity ?
                            ResourceUtils.getString(this.context, R.string.new_quantity) + "\t" + newQuantity :
                            ResourceUtils.getString(this.context, R.string.unable_to_fulfill) + maxAllowed,
                    () -> viewModel.updateQuantity(cartItem, newQuantity > maxAllowed ? maxAllowed : newQuantity), ResourceUtils.getString(context, R.string.continue_),
                    () -> {
                    }, ResourceUtils.getString(context, R.string.cancel), false);
        }, ResourceUtils.getString(context, R.string.submit), ResourceUtils.getString(context, R.string.cancel), true);
    }

    /**
     * loads the cart, wires the cart and wishlist tabs and the checkout button,
     * and rebuilds the cart list when the cart data changes
     *
     * @param savedInstanceState is the saved state of the activity
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(CartPageViewModel.class);
        // The view model is added as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The cart tab is shown first, and the cart is loaded on every call and on every cart-tab
        // tap.
        binding.setShowCart(true);
        viewModel.loadCart();
        binding.setCartTabClick(view -> {
            viewModel.loadCart();
            binding.setShowCart(true);
        });

        // The wishlist needs a user; without one only a message appears and the cart stays
        // visible.
        binding.setWishlistTabClick(view -> {
            if (viewModel.getUser() != null) {
                viewModel.loadWishlist();
                binding.setShowCart(false);
            } else {
                messageHelper.showMessage(context, getString(R.string.please_login));
            }
        });
        binding.setCheckoutClick(view -> {
            // isLoggedIn is unboxed directly, so it must hold a value by the time checkout is
            // tapped; guests are sent to sign in instead.
            if (viewModel.isLoggedIn.getValue()) {
                proceedToCheckout();
            } else {
                showBackAndBottomNav(4, false);
                replaceFragment(SignInFragment.newInstance(true), "signIn", true);
            }
        });
        // Substitutions depend on a user: each cart change reloads them for a signed-in user or
        // clears them otherwise, then the list rebuilds.
        viewModel.cartItems.observe(getViewLifecycleOwner(), cartItems -> {
            if (viewModel.getUser() != null) {
                viewModel.loadSubstitutions();
            } else {
                viewModel.clearSubstitutions();
            }
            binding.cartList.requestModelBuild();
        });

        viewModel.cartCount.observe(getViewLifecycleOwner(), integer -> {
        });

        // Toggling the flag reloads or clears substitutions; the resulting map change triggers the
        // rebuild through the observer below.
        viewModel.allowSubstitution.observe(getViewLifecycleOwner(), isAllowed -> {
            if (isAllowed) {
                viewModel.loadSubstitutions();
            } else {
                viewModel.clearSubstitutions();
            }
        });

        viewModel.substitutions.observe(getViewLifecycleOwner(), substitution -> binding.cartList.requestModelBuild());

        // Shop now opens the home dynamic page as the start of a new fragment stack.
        binding.emptyCartLayout.shopNowButton.setOnClickListener(view -> {
            showDrawerAndBottomNav(1, true);
            startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity), "home");
        });
        // The builder is attached last; the rebuilds requested by the observers above run through
        // it.
        setupCartList();
    }

    /**
     * inflates the cart layout
     *
     * @param inflater           is the instance of the layout inflater
     * @param container          is the parent view group
     * @param savedInstanceState is the saved state of the activity
     * @return the view to be displayed to the user
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        binding = (FragmentCartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        return binding.getRoot();
    }
}
