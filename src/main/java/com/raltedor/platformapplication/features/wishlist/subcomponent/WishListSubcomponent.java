/*
 * Declares the Dagger Android injector for WishListFragment, with a nested factory builder that
 * creates one injector per fragment instance.
 */
package com.raltedor.platformapplication.features.wishlist.subcomponent;

import com.raltedor.platformapplication.features.wishlist.ui.WishListFragment;

import dagger.android.AndroidInjector;

public interface WishListSubcomponent extends AndroidInjector<WishListFragment> {
    interface Builder extends AndroidInjector.Factory<WishListFragment> {
    }
}
