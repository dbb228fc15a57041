/*
 * Builds a ViewModelProvider tied to the category list fragment and backed by the shared
 * ViewModelFactory, so its view models live as long as that fragment.
 */
package com.raltedor.platformapplication.category.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.features.category.ui.CategoryListFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

public abstract class CategoryViewModelModule {
    static ViewModelProvider provideCategoryViewModel(CategoryListFragment fragment, ViewModelFactory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
