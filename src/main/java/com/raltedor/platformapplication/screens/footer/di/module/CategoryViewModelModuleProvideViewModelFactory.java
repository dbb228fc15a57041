package com.raltedor.platformapplication.screens.footer.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.factory.ViewModelFactory;
import com.raltedor.platformapplication.category.ui.CategoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryViewModelModuleProvideViewModelFactory implements Factory<ViewModelProvider> {
  public static ViewModelProvider provideViewModel(CategoryFragment fragment,
      ViewModelFactory viewModelFactory) {
    // Dagger rejects null from a provider not marked nullable, so this check throws with that
    // message instead of returning null.
    return Preconditions.checkNotNull(CategoryViewModelModule.provideViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
