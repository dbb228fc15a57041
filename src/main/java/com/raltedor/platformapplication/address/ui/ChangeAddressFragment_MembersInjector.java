/*
 * Fills ChangeAddressFragment's package-visible viewModelProvider and dialogManager fields from
 * Dagger providers. injectMembers takes one value from each provider and assigns it through the
 * static helpers. This has to happen before onActivityCreated, which reads both fields.
 */
package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddressFragment_MembersInjector implements MembersInjector<ChangeAddressFragment> {
  private final Provider<ViewModelProvider> viewModelProviderProvider;
  private final Provider<DialogHelper> dialogManagerProvider;

  public ChangeAddressFragment_MembersInjector(Provider<ViewModelProvider> viewModelProviderProvider, Provider<DialogHelper> dialogManagerProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public void injectMembers(ChangeAddressFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  /**
   * Static, so a caller can set this one field without an injector instance; direct assignment
   * works because the field is package-private.
   */
  public static void injectViewModelProvider(ChangeAddressFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectDialogManager(ChangeAddressFragment instance,
      DialogHelper dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
