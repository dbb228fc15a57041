/*
 * Dagger factory that turns an InvoiceFragment and the shared ViewModelFactory into a
 * ViewModelProvider owned by that fragment. It delegates to InvoiceModule and rejects a null
 * result.
 */
package com.raltedor.platformapplication.order.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.order.ui.InvoiceFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceModuleFactory implements Factory<ViewModelProvider> {
  /**
   * Yields the fragment that will own the ViewModels.
   */
  private final javax.inject.Provider<InvoiceFragment> instanceProvider;

  private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  public InvoiceModuleFactory(javax.inject.Provider<InvoiceFragment> instanceProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.instanceProvider = instanceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are queried on each call, so every get() builds a new ViewModelProvider.
    return provideViewModel(instanceProvider.get(), viewModelFactoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold both inputs and need no factory instance.
   */
  public static ViewModelProvider provideViewModel(InvoiceFragment instance,
      ViewModelFactory viewModelFactory) {
    // Delegates to the package-private module method, which this class can reach because it shares
    // the package.
    ViewModelProvider viewModelProvider = InvoiceModule.provideViewModel(instance, viewModelFactory);
    // The module method must never return null; it always constructs a ViewModelProvider.
    Preconditions.checkNotNull(viewModelProvider, "Cannot return null from a non-@Nullable @Provides method");
    return viewModelProvider;
  }
}
