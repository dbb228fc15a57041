/*
 * Dagger Android injector for SearchPageFragment; its Builder is the factory type that creates an
 * injector for a given fragment instance.
 */
package com.raltedor.platformapplication.screens.search.di;

import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;

import dagger.android.AndroidInjector;

public interface SearchPageComponent extends AndroidInjector<SearchPageFragment> {
   interface Builder extends AndroidInjector.Factory<SearchPageFragment> {
  }
}
