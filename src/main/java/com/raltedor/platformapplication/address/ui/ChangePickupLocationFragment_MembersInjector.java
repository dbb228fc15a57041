/*
 * Sets ChangePickupLocationFragment's package-visible viewModelProvider field from a Dagger
 * provider. This must happen before onActivityCreated, which uses it to get
 * PickupLocationViewModel.
 */
package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePickupLocationFragment_MembersInjector
    implements MembersInjector<ChangePickupLocationFragment> {
  private final Provider<ViewModelProvider> viewModelProviderProvider;

  public ChangePickupLocationFragment_MembersInjector(Provider<ViewModelProvider> viewModelProviderProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(ChangePickupLocationFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider.get());
  }

  public static void injectViewModelProvider(ChangePickupLocationFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
