package com.raltedor.platformapplication.notification.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.common.util.ViewBindings;

import g.a;

/**
 * Copies injected values into NotificationFragment's package-private fields.
 */
public final class NotificationFragmentMembersInjector implements a<NotificationFragment> {
  private final j.a.a<d0> viewModelFactoryProvider;

  private final j.a.a<ViewBindings> imageLoaderProvider;

  public NotificationFragmentMembersInjector(j.a.a<d0> viewModelFactoryProvider,
      j.a.a<ViewBindings> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The two fields are independent, so the order of injection does not matter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static so a single field can be set without building the injector.
   */
  public static void injectViewModelFactory(
      NotificationFragment instance, d0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(
      NotificationFragment instance, ViewBindings imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
