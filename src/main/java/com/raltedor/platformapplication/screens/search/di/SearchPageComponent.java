package com.raltedor.platformapplication.screens.search.di;

import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;

import g.b.b;

/**
 * Typed to SearchPageFragment, as is its nested Builder.
 */
public interface SearchPageComponent extends b<SearchPageFragment> {
   interface Builder extends b.a<SearchPageFragment> {
  }
}
