package com.raltedor.platformapplication.category.di;

import com.raltedor.platformapplication.features.category.ui.CategoryListFragment;

import dagger.android.AndroidInjector;

/**
 * Add this inject to Dagger that allows mapping for using as a component.
 */
public interface CategoryInjector extends AndroidInjector<CategoryListFragment> {
    /**
     * Factory Dagger uses to build the injector that fills the fields of a CategoryListFragment.
     */
    interface Builder extends AndroidInjector.Factory<CategoryListFragment> {
    }
}
