/*
 * Supplies the category ViewModelProvider on demand. Each get call takes the fragment and a
 * ViewModelFactory from their providers and passes them to the static provideViewModel. That
 * method calls CategoryViewModelModule and checks the result with Preconditions.checkNotNull.
 */
package com.raltedor.platformapplication.screens.footer.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.category.ui.CategoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryViewModelModuleProvideViewModelFactory implements Factory<ViewModelProvider> {
  private final Provider<CategoryFragment> fragmentProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CategoryViewModelModuleProvideViewModelFactory(Provider<CategoryFragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Nothing is cached: every call to get produces a new ViewModelProvider.
    return provideViewModel(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static ViewModelProvider provideViewModel(CategoryFragment fragment,
      ViewModelFactory viewModelFactory) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(CategoryViewModelModule.provideViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
