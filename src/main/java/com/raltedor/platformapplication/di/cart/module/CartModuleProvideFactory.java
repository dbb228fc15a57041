package com.raltedor.platformapplication.di.cart.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * this factory provides with the instance of the ViewModelProvider
 */
public final class CartModuleProvideFactory implements Factory<ViewModelProvider> {
    private final Provider<CartFragment> fragmentProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public CartModuleProvideFactory(Provider<CartFragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        return provideViewModel(fragmentProvider.get(), viewModelFactoryProvider.get());
    }

    /**
     * this method provides with the ViewModelProvider
     *
     * @param fragment         is the fragment the view models belong to
     * @param viewModelFactory is the factory used to create the view models
     * @return the instance of the {@link ViewModelProvider}, never null
     */
    public static ViewModelProvider provideViewModel(final CartFragment fragment, final ViewModelFactory viewModelFactory) {
        // Delegates to CartModule so there is one place that builds the provider; the result is
        // checked against the null-return message before it is returned.
        final ViewModelProvider viewModel = CartModule.provideViewModel(fragment, viewModelFactory);
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
