package com.raltedor.platformapplication.order.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Sets OrderDetailsFragment's package-private fields; all three must be set before
 * onActivityCreated reads them.
 */
public final class OrderDetailsFragmentMembersInjector implements a<OrderDetailsFragment> {
  private final j.a.a<Config> configProvider;

  private final j.a.a<d0> viewModelFactoryProvider;

  private final j.a.a<DialogHelper> dialogHelperProvider;

  public OrderDetailsFragmentMembersInjector(
      j.a.a<Config> configProvider,
      j.a.a<d0> viewModelFactoryProvider,
      j.a.a<DialogHelper> dialogHelperProvider) {
    this.configProvider = configProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // The fields are independent, so the order of injection does not matter.
    injectConfig(instance, configProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Static setters let a single field be injected without an injector instance.
   */
  public static void injectConfig(OrderDetailsFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectViewModelFactory(
      OrderDetailsFragment instance, d0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(
      OrderDetailsFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
