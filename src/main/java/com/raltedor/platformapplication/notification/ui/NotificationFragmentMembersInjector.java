/*
 * Sets the two package-private dependency fields of NotificationFragment from Dagger providers.
 * Each injectMembers call pulls one value from each provider and writes viewModelFactory before
 * imageLoader; the static helpers let other generated code assign a single field directly.
 */
package com.raltedor.platformapplication.notification.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.ViewBindings;

import dagger.MembersInjector;

public final class NotificationFragmentMembersInjector implements MembersInjector<NotificationFragment> {
  private final javax.inject.Provider<ViewModelProvider> viewModelFactoryProvider;

  private final javax.inject.Provider<ViewBindings> imageLoaderProvider;

  public NotificationFragmentMembersInjector(javax.inject.Provider<ViewModelProvider> viewModelFactoryProvider,
      javax.inject.Provider<ViewBindings> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * A direct field write works here because the injector shares the fragment's package and the
   * field is not private.
   */
  public static void injectViewModelFactory(
      NotificationFragment instance, ViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(
      NotificationFragment instance, ViewBindings imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
