package com.raltedor.platformapplication.di.brandlisting.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import g.c.c;
import g.c.f_2;

/**
 * this factory provides with the instance of the ViewModelProvider
 */
public final class BrandListingModuleProvideFactory implements c<ViewModelProvider> {

    /*
     * this method provides with the ViewModelProvider
     *
     * @param fragment         is the fragment the view models belong to
     * @param viewModelFactory is the factory used to create the view models
     * @return the instance of the ViewModelProvider, never null
     */
    public static ViewModelProvider provideViewModel(final BrandListingFragment fragment, final ViewModelFactory viewModelFactory) {
        // Creation stays in BrandListingModule, so this factory and the module always build the
        // provider the same way; the result is checked against the null-return message before it
        // is handed out.
        final ViewModelProvider viewModel = BrandListingModule.provideViewModel(fragment, viewModelFactory);
        f_2.c(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
