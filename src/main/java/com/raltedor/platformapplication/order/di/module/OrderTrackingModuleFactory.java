package com.raltedor.platformapplication.order.di.module;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.di.ViewModelFactory;
import com.raltedor.platformapplication.order.ui.OrderListingFragment;

import g.c.c;
import g.c.f_2;

/**
 * Provider wrapper around OrderTrackingModule; keeps only its two providers.
 */
public final class OrderTrackingModuleFactory implements c<d0> {
  private final j.a.a<OrderListingFragment> instanceProvider;

  private final j.a.a<ViewModelFactory> viewModelFactoryProvider;

  public OrderTrackingModuleFactory(j.a.a<OrderListingFragment> instanceProvider,
      j.a.a<ViewModelFactory> viewModelFactoryProvider) {
    this.instanceProvider = instanceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public d0 get() {
    // Both providers are queried on each call, so every get() builds a new d0.
    return provideViewModel(instanceProvider.get(), viewModelFactoryProvider.get());
  }

  public static d0 provideViewModel(OrderListingFragment instance,
      ViewModelFactory viewModelFactory) {
    d0 viewModelProvider = OrderTrackingModule.provideViewModel(instance, viewModelFactory);
    // The module method must never return null; it always constructs a d0.
    f_2.c(viewModelProvider, "Cannot return null from a non-@Nullable @Provides method");
    return viewModelProvider;
  }
}
