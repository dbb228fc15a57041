package com.raltedor.platformapplication.di.brandlisting.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * this factory provides with the instance of the ViewModelProvider
 */
public final class BrandListingModuleProvideFactory implements Factory<ViewModelProvider> {
    private final Provider<BrandListingFragment> fragmentProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BrandListingModuleProvideFactory(Provider<BrandListingFragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        return provideViewModel(fragmentProvider.get(), viewModelFactoryProvider.get());
    }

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
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
