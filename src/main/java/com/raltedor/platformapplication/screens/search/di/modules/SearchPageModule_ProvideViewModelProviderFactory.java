package com.raltedor.platformapplication.screens.search.di.modules;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.injection.ViewModelFactory;
import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;

import g.c.c;
import g.c.f_2;

public final class SearchPageModule_ProvideViewModelProviderFactory implements c<ViewModelProvider>  {
  /**
   * Delegates to SearchPageModule.createViewModelProvider. The message given with the check states
   * that this method must not return null.
   */
  public static ViewModelProvider provideViewModelProvider(SearchPageFragment fragment, ViewModelFactory viewModelFactory) {
    ViewModelProvider provider = SearchPageModule.createViewModelProvider(fragment, viewModelFactory);
    f_2.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
