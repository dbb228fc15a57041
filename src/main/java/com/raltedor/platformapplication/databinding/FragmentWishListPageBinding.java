/*
 * Abstract binding for the wishlist page that holds four views and the page's view model. A
 * subclass passes the views to the constructor and implements setViewModel.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModel;

/**
 * Wishlist page: the count heading, the list inside its content layout, and the included empty
 * state with its button.
 */
public abstract class FragmentWishListPageBinding extends ViewDataBinding {
    public final ActionButtonBinding emptyWishlist;
    public final EpoxyRecyclerView wishListRecycler;
    public final TextView wishlistCountText;
    public final ConstraintLayout wishlistContent;

    /**
     * Protected so that an implementing subclass can read the model during its binding pass. It
     * stays null until that subclass assigns it.
     */
    protected WishListPageViewModel mViewModel;

    protected FragmentWishListPageBinding(Object bindingComponent, View root, int localFieldCount
            , ActionButtonBinding emptyWishlist
            , EpoxyRecyclerView wishListRecycler
            , TextView wishlistCountText
            , ConstraintLayout wishlistContent) {
        super(bindingComponent, root, localFieldCount);
        this.emptyWishlist = emptyWishlist;
        // Makes this binding the container of the included empty-state binding, so rebind requests
        // raised inside that child are routed through this binding.
        setContainedBinding(this.emptyWishlist);
        this.wishListRecycler = wishListRecycler;
        this.wishlistCountText = wishlistCountText;
        this.wishlistContent = wishlistContent;
    }

    public abstract void setViewModel(WishListPageViewModel viewModel);
}
