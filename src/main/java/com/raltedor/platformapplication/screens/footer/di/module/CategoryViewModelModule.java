/*
 * Creates a ViewModelProvider bound to a CategoryFragment's view model store and backed by
 * ViewModelFactory.
 */
package com.raltedor.platformapplication.screens.footer.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.category.ui.CategoryFragment;

public abstract class CategoryViewModelModule {

    static ViewModelProvider provideViewModel(CategoryFragment fragment, ViewModelFactory viewModelFactory) {
        return new ViewModelProvider(fragment, viewModelFactory);
    }


}
