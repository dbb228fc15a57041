/*
 * Builds the ViewModelProvider that WishListFragment uses, with the fragment as store owner and
 * view models created through the given ViewModelFactory.
 */
package com.raltedor.platformapplication.features.wishlist.subcomponent.provider;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.features.wishlist.ui.WishListFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class WishListModule {

    static ViewModelProvider provideViewModel(WishListFragment wishListFragment, ViewModelFactory viewModelFactory) {
        return new ViewModelProvider(wishListFragment, viewModelFactory);
    }
}
