/*
 * Sets InvoiceFragment's package-private viewModelFactory from a Dagger provider, taking one value
 * per injectMembers call; the static helper allows the same write without an injector instance.
 */
package com.raltedor.platformapplication.order.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class InvoiceFragmentMembersInjector implements MembersInjector<InvoiceFragment> {
  private final javax.inject.Provider<ViewModelProvider> viewModelFactoryProvider;

  public InvoiceFragmentMembersInjector(javax.inject.Provider<ViewModelProvider> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      InvoiceFragment instance, ViewModelProvider viewModelFactory) {
    // A plain field write; the fragment reads this field only in setupViewModel.
    instance.viewModelFactory = viewModelFactory;
  }
}
