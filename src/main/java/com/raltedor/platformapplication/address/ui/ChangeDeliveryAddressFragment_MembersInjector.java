/*
 * Fills ChangeDeliveryAddressFragment's package-visible viewModelProvider and dialogManager fields
 * from Dagger providers. injectMembers takes one value from each provider and assigns it through
 * the static helpers. It must run before onActivityCreated, which uses the provider to get
 * CustomerAddressViewModel and the dialog helper for progress and errors.
 */
package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeDeliveryAddressFragment_MembersInjector
    implements MembersInjector<ChangeDeliveryAddressFragment> {
  private final Provider<ViewModelProvider> viewModelProviderProvider;
  private final Provider<DialogHelper> dialogManagerProvider;

  public ChangeDeliveryAddressFragment_MembersInjector(Provider<ViewModelProvider> viewModelProviderProvider, Provider<DialogHelper> dialogManagerProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public void injectMembers(ChangeDeliveryAddressFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance; direct assignment works
   * because the field is package-private.
   */
  public static void injectViewModelProvider(ChangeDeliveryAddressFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectDialogManager(ChangeDeliveryAddressFragment instance,
      DialogHelper dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
