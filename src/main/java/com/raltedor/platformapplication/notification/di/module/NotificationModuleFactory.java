package com.raltedor.platformapplication.notification.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider wrapper around NotificationModule; holds no state beyond its two providers.
 */
public final class NotificationModuleFactory implements Factory<ViewModelProvider> {
  private final javax.inject.Provider<NotificationFragment> instanceProvider;

  private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  public NotificationModuleFactory(javax.inject.Provider<NotificationFragment> instanceProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.instanceProvider = instanceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are queried again on every call, so each get() yields a fresh ViewModelProvider.
    return provideViewModel(instanceProvider.get(), viewModelFactoryProvider.get());
  }

  /**
   * Static so callers can build the ViewModelProvider without a factory instance.
   */
  public static ViewModelProvider provideViewModel(NotificationFragment instance,
      ViewModelFactory viewModelFactory) {
    ViewModelProvider viewModelProvider = NotificationModule.provideViewModel(instance, viewModelFactory);
    // The module method must never hand back null; it always constructs a new ViewModelProvider.
    Preconditions.checkNotNull(viewModelProvider, "Cannot return null from a non-@Nullable @Provides method");
    return viewModelProvider;
  }
}
