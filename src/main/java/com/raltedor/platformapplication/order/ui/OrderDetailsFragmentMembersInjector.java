/*
 * Fills the three package-private dependency fields of OrderDetailsFragment from Dagger providers.
 * Each injectMembers call takes one value from every provider and writes config, then
 * viewModelFactory, then dialogHelper. The static helpers let other generated code set any single
 * field without an injector instance.
 */
package com.raltedor.platformapplication.order.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

public final class OrderDetailsFragmentMembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final javax.inject.Provider<Config> configProvider;

  private final javax.inject.Provider<ViewModelProvider> viewModelFactoryProvider;

  private final javax.inject.Provider<DialogHelper> dialogHelperProvider;

  /**
   * Keeps the providers without calling them; values are requested only during injectMembers.
   */
  public OrderDetailsFragmentMembersInjector(
      javax.inject.Provider<Config> configProvider,
      javax.inject.Provider<ViewModelProvider> viewModelFactoryProvider,
      javax.inject.Provider<DialogHelper> dialogHelperProvider) {
    this.configProvider = configProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    injectConfig(instance, configProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectConfig(OrderDetailsFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectViewModelFactory(
      OrderDetailsFragment instance, ViewModelProvider viewModelFactory) {
    // Direct writes work because the fragment's fields have package access and this class shares
    // its package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(
      OrderDetailsFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
