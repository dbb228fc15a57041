package com.raltedor.platformapplication.features.wishlist.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class WishListFragmentInjector implements MembersInjector<WishListFragment> {

  /**
   * Assigns the package-private field directly; must run before onActivityCreated uses it.
   */
  public static void injectViewModelProvider(WishListFragment wishListFragment,
      ViewModelProvider viewModelProvider) {
    wishListFragment.viewModelProvider = viewModelProvider;
  }
}
