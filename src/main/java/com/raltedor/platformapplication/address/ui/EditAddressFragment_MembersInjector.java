package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditAddressFragment's package-visible viewModelProvider and dialogManager fields from
 * Dagger providers. injectMembers takes one value from each provider and assigns it through the
 * static helpers. It must run before onActivityCreated and onPlaceSelected, which both use the
 * provider.
 */
public final class EditAddressFragment_MembersInjector implements MembersInjector<EditAddressFragment> {
  private final Provider<ViewModelProvider> viewModelProviderProvider;
  private final Provider<DialogHelper> dialogManagerProvider;

  public EditAddressFragment_MembersInjector(Provider<ViewModelProvider> viewModelProviderProvider, Provider<DialogHelper> dialogManagerProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public void injectMembers(EditAddressFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  /**
   * Static, so a caller can set just this field; direct assignment works because the field is
   * package-private.
   */
  public static void injectViewModelProvider(EditAddressFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectDialogManager(EditAddressFragment instance,
      DialogHelper dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
