/*
 * Builds the ViewModelProvider handed to SearchPageFragment; using the fragment as owner keeps its
 * view models in the fragment's own store, created through the given ViewModelFactory.
 */
package com.raltedor.platformapplication.screens.search.di.modules;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;

public abstract class SearchPageModule {
  static ViewModelProvider createViewModelProvider(SearchPageFragment fragment, ViewModelFactory viewModelFactory) {
    return new ViewModelProvider(fragment, viewModelFactory);
  }
}
