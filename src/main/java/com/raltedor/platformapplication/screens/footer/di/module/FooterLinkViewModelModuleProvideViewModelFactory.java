/*
 * Supplies the footer link ViewModelProvider on demand. Each get call takes the fragment and a
 * ViewModelFactory from their providers and hands them to the static provideViewModel. That method
 * delegates to FooterLinkViewModelModule and passes the result through Preconditions.checkNotNull.
 */
package com.raltedor.platformapplication.screens.footer.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.category.ui.FooterLinkFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FooterLinkViewModelModuleProvideViewModelFactory implements Factory<ViewModelProvider> {
  private final Provider<FooterLinkFragment> fragmentProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FooterLinkViewModelModuleProvideViewModelFactory(Provider<FooterLinkFragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are read on each call, and nothing is cached, so each get creates a new
    // ViewModelProvider.
    return provideViewModel(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static ViewModelProvider provideViewModel(FooterLinkFragment fragment,
      ViewModelFactory viewModelFactory) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the fragment's field is never assigned null.
    return Preconditions.checkNotNull(FooterLinkViewModelModule.provideViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
