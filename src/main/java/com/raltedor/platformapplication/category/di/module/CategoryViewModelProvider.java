/*
 * Supplies the category fragment's ViewModelProvider to the injection graph. Each get() takes a
 * fragment and a factory from their providers and hands them to CategoryViewModelModule. A null
 * result is rejected with a NullPointerException carrying the given message.
 */
package com.raltedor.platformapplication.category.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.features.category.ui.CategoryListFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryViewModelProvider implements Factory<ViewModelProvider> {
    private final Provider<CategoryListFragment> fragmentProvider;
    private final Provider<ViewModelFactory> factoryProvider;

    public CategoryViewModelProvider(Provider<CategoryListFragment> fragmentProvider, Provider<ViewModelFactory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        return provideCategoryViewModel(fragmentProvider.get(), factoryProvider.get());
    }

    /**
     * Static entry for callers that already hold the fragment and factory and so skip the Provider
     * step; because the module uses new, every call returns a fresh ViewModelProvider.
     */
    public static ViewModelProvider provideCategoryViewModel(CategoryListFragment fragment, ViewModelFactory factory) {
        return Preconditions.checkNotNull(CategoryViewModelModule.provideCategoryViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
