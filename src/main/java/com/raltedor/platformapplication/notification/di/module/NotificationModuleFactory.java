package com.raltedor.platformapplication.notification.di.module;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.di.ViewModelFactory;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;

import g.c.c;
import g.c.f_2;

/**
 * Provider wrapper around NotificationModule; holds no state beyond its two providers.
 */
public final class NotificationModuleFactory implements c<d0> {
  private final j.a.a<NotificationFragment> instanceProvider;

  private final j.a.a<ViewModelFactory> viewModelFactoryProvider;

  public NotificationModuleFactory(j.a.a<NotificationFragment> instanceProvider,
      j.a.a<ViewModelFactory> viewModelFactoryProvider) {
    this.instanceProvider = instanceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public d0 get() {
    // Both providers are queried again on every call, so each get() yields a fresh d0.
    return provideViewModel(instanceProvider.get(), viewModelFactoryProvider.get());
  }

  /**
   * Static so callers can build the d0 without a factory instance.
   */
  public static d0 provideViewModel(NotificationFragment instance,
      ViewModelFactory viewModelFactory) {
    d0 viewModelProvider = NotificationModule.provideViewModel(instance, viewModelFactory);
    // The module method must never hand back null; it always constructs a new d0.
    f_2.c(viewModelProvider, "Cannot return null from a non-@Nullable @Provides method");
    return viewModelProvider;
  }
}
