/*
 * Binds the cart page views to a CartPageViewModel, a showCart flag and three click listeners,
 * redrawing only the views whose inputs changed. Each setter and each observed LiveData change
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock and tests them against masks to pick which view updates to run. The
 * view model's cartItems, cartTotal and allowSubstitution are observed as local fields 0 to 2, and
 * the substitution switch writes its state back into allowSubstitution. The included empty-cart
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.towncart.R;
import java.util.List;

/**
 * The cart page: cart and wishlist tabs (the shown one highlighted), the item list, the total and
 * the checkout button, the included empty state shown while the list is empty, and in the TM
 * flavour the switch that lets the shop substitute the cart's products.
 */
public class FragmentCartBinding extends ViewDataBinding {

    /**
     * Slot 6 of the mapped array holds the included empty-cart layout under the root; slot 7 is
     * found by its view id rather than by a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"activity_empty_cart"}
            , new int[] {6}
            , new int[] {R.layout.activity_empty_cart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cart_tabs, 7);
    }

    public final LinearLayout tabLayout;
    public final Button cartTabButton;
    public final Button wishlistTabButton;
    public final EpoxyRecyclerView cartList;
    public final TextView totalText;
    public final Button checkoutButton;
    public final ActivityEmptyCartBinding emptyCartLayout;
    public final CompoundButton substitutionSwitch;
    /**
     * These hold the values last given to the setters; executeBindings reads these fields, not the
     * setter arguments.
     */
    private CartPageViewModel mViewModel;
    private Boolean mShowCart;
    private View.OnClickListener mCartTabClick;
    private View.OnClickListener mWishlistTabClick;
    private View.OnClickListener mCheckoutClick;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit. Bits: 0x1 view model, 0x2 showCart, 0x4, 0x8 and 0x10 the three click
     * listeners, 0x20 cartItems, 0x40 cartTotal, 0x80 full rebind, 0x100 allowSubstitution.
     */
    private long mDirtyFlags = -1L;

    public FragmentCartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // indexed by slot; the private constructor casts them into the fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, the LiveData slots 0 to 2 registered in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.tabLayout = (LinearLayout) bindings[7];
        this.cartTabButton = (Button) bindings[1];
        this.wishlistTabButton = (Button) bindings[2];
        this.cartList = (EpoxyRecyclerView) bindings[3];
        this.totalText = (TextView) bindings[4];
        this.checkoutButton = (Button) bindings[5];
        this.emptyCartLayout = (ActivityEmptyCartBinding) bindings[6];
        this.substitutionSwitch = (CompoundButton) bindings[8];
        // Registers the empty-cart binding as contained in this one, so its bindings run through
        // this binding.
        setContainedBinding(this.emptyCartLayout);
        // executeBindings calls mBindingComponent.getViewBindings(), so construction fails here if
        // no component providing ViewBindings was supplied.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // The tags only served mapBindings to find these views, and they are cleared once the
        // references are held.
        this.cartTabButton.setTag(null);
        this.wishlistTabButton.setTag(null);
        this.cartList.setTag(null);
        this.totalText.setTag(null);
        this.checkoutButton.setTag(null);
        this.substitutionSwitch.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show no bound values until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them: 0x80 alone makes every mask in
            // executeBindings match, since each mask includes it.
            mDirtyFlags = 0x80L;
        }
        emptyCartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty-cart binding counts as pending for this one too.
        if (emptyCartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CartPageViewModel) variable);
        } else if (BR.showCart == variableId) {
            // safeUnbox turns a null into false, so passing null for showCart selects the wishlist
            // tab.
            setShowCart(ViewDataBinding.safeUnbox((Boolean) variable));
        } else if (BR.cartTabClick == variableId) {
            setCartTabClick((View.OnClickListener) variable);
        } else if (BR.wishlistTabClick == variableId) {
            setWishlistTabClick((View.OnClickListener) variable);
        } else if (BR.checkoutClick == variableId) {
            setCheckoutClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock and requests a rebind.
     * The view update waits for executeBindings, so several setters in a row cost one pass.
     */
    public void setViewModel(CartPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setShowCart(boolean showCart) {
        this.mShowCart = showCart;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showCart);
        super.requestRebind();
    }

    public void setCartTabClick(View.OnClickListener cartTabClick) {
        this.mCartTabClick = cartTabClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cartTabClick);
        super.requestRebind();
    }

    public void setWishlistTabClick(View.OnClickListener wishlistTabClick) {
        this.mWishlistTabClick = wishlistTabClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.wishlistTabClick);
        super.requestRebind();
    }

    public void setCheckoutClick(View.OnClickListener checkoutClick) {
        this.mCheckoutClick = checkoutClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.checkoutClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding follows the same lifecycle as this one.
        emptyCartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is cartItems, 1 is
        // cartTotal and 2 is allowSubstitution. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartPageViewModel viewModel = this.mViewModel;
        Boolean showCart = this.mShowCart;
        View.OnClickListener cartTabClick = this.mCartTabClick;
        View.OnClickListener wishlistTabClick = this.mWishlistTabClick;
        View.OnClickListener checkoutClick = this.mCheckoutClick;
        // observed values are read on every pass; registering the same source again changes nothing
        LiveData<List<CartItem>> cartItemsLive = viewModel != null ? viewModel.cartItems : null;
        // With a null view model the registration is cleared and the values read below fall back
        // to null.
        updateLiveDataRegistration(0, cartItemsLive);
        List<CartItem> cartItems = cartItemsLive != null ? cartItemsLive.getValue() : null;
        LiveData<Double> cartTotalLive = viewModel != null ? viewModel.cartTotal : null;
        updateLiveDataRegistration(1, cartTotalLive);
        Double cartTotal = cartTotalLive != null ? cartTotalLive.getValue() : null;
        LiveData<Boolean> allowSubstitutionLive = viewModel != null ? viewModel.allowSubstitution : null;
        updateLiveDataRegistration(2, allowSubstitutionLive);
        // A null view model or a missing value unboxes to false, so the switch shows unchecked.
        boolean allowSubstitution = ViewDataBinding.safeUnbox(allowSubstitutionLive != null ? allowSubstitutionLive.getValue() : null);
        // This runs on a view model change, a full rebind or an allowSubstitution change. It skips
        // setChecked when the switch already matches, so a value the switch itself just wrote is
        // not pushed back into it.
        if ((dirtyFlags & 0x181L) != 0 && substitutionSwitch.isChecked() != allowSubstitution) {
            this.substitutionSwitch.setChecked(allowSubstitution);
        }
        // The switch's visibility depends only on the build flavour, so it is set once per full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            // two-way: the switch writes viewModel.allowSubstitution
            this.substitutionSwitch.setVisibility(AppConfig.isTmFlavour() ? View.VISIBLE : View.GONE);
            // On the first pass this listener is installed after the setChecked above, so the
            // initial state does not write back. It reads mViewModel when toggled, so a later view
            // model is used without reinstalling it.
            this.substitutionSwitch.setOnCheckedChangeListener((button, checked) -> {
                if (mViewModel != null) mViewModel.allowSubstitution.setValue(checked);
            });
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Example: showCart true selects the cart tab and deselects the wishlist tab; false or
            // null does the reverse.
            boolean cart = ViewDataBinding.safeUnbox(showCart);
            this.mBindingComponent.getViewBindings().setSelectedState(this.cartTabButton, cart);
            this.mBindingComponent.getViewBindings().setSelectedState(this.wishlistTabButton, !cart);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            // A null list counts as empty, so the empty state shows until the view model and its
            // first list value arrive.
            boolean empty = cartItems == null || cartItems.isEmpty();
            boolean cartShown = ViewDataBinding.safeUnbox(showCart);
            this.cartList.setVisibility(empty ? View.GONE : View.VISIBLE);
            this.emptyCartLayout.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            // The total and the checkout button show only when the cart tab is shown and has
            // items. For example, the wishlist tab with three items hides both while the list
            // stays visible.
            this.totalText.setVisibility(cartShown && !empty ? View.VISIBLE : View.GONE);
            this.checkoutButton.setVisibility(cartShown && !empty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // This runs on a cartTotal change as well as a view model change; a null total is
            // passed to setPriceText as null.
            this.mBindingComponent.getViewBindings().setPriceText(this.totalText, cartTotal);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The listeners are bound as given, so a null leaves the button with no click handler.
            this.cartTabButton.setOnClickListener(cartTabClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.wishlistTabButton.setOnClickListener(wishlistTabClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.checkoutButton.setOnClickListener(checkoutClick);
        }
        // Runs the included binding's pending work in the same pass, after this binding's views
        // are updated.
        ViewDataBinding.executeBindingsOn(emptyCartLayout);
    }
}
