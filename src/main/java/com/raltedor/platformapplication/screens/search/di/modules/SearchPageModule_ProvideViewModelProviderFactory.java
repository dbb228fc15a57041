/*
 * Supplies a ViewModelProvider on each get call: it pulls the fragment and the ViewModelFactory
 * from their Providers and delegates to SearchPageModule.createViewModelProvider, rejecting a null
 * result.
 */
package com.raltedor.platformapplication.screens.search.di.modules;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPageModule_ProvideViewModelProviderFactory implements Factory<ViewModelProvider>  {
  private final Provider<SearchPageFragment> fragmentProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchPageModule_ProvideViewModelProviderFactory(Provider<SearchPageFragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Nothing is cached here, so each get builds a new ViewModelProvider; view models still stay
    // the same for one fragment because they live in that fragment's store.
    return provideViewModelProvider(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static ViewModelProvider provideViewModelProvider(SearchPageFragment fragment, ViewModelFactory viewModelFactory) {
    ViewModelProvider provider = SearchPageModule.createViewModelProvider(fragment, viewModelFactory);
    // A null provider throws a NullPointerException with this message instead of reaching the
    // fragment's field.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
