/*
 * Dagger members injector for WishListFragment. injectMembers takes a ViewModelProvider from its
 * provider and writes it into the fragment's package-private viewModelProvider field. It must run
 * before onActivityCreated, which reads that field.
 */
package com.raltedor.platformapplication.features.wishlist.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListFragmentInjector implements MembersInjector<WishListFragment> {
  private final Provider<ViewModelProvider> viewModelProviderProvider;

  public WishListFragmentInjector(Provider<ViewModelProvider> viewModelProviderProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(WishListFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider.get());
  }

  public static void injectViewModelProvider(WishListFragment wishListFragment,
      ViewModelProvider viewModelProvider) {
    wishListFragment.viewModelProvider = viewModelProvider;
  }
}
