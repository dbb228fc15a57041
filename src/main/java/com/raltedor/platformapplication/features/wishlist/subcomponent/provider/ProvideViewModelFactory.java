/*
 * Supplies Dagger with the ViewModelProvider for WishListFragment. On each call, get pulls the
 * fragment and the ViewModelFactory from their providers and passes them to
 * WishListModule.provideViewModel. It then rejects a null result before returning it.
 */
package com.raltedor.platformapplication.features.wishlist.subcomponent.provider;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.features.wishlist.ui.WishListFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewModelFactory implements Factory<ViewModelProvider> {
    private final Provider<WishListFragment> wishListFragmentProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public ProvideViewModelFactory(Provider<WishListFragment> wishListFragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.wishListFragmentProvider = wishListFragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public ViewModelProvider get() {
        // Both dependencies are resolved again on every call, and nothing is cached here.
        return provideViewModel(wishListFragmentProvider.get(), viewModelFactoryProvider.get());
    }

    public static ViewModelProvider provideViewModel(WishListFragment wishListFragment, ViewModelFactory viewModelFactory) {
        ViewModelProvider viewModel = WishListModule.provideViewModel(wishListFragment, viewModelFactory);
        // Throws a NullPointerException with this message if the module returns null, because the
        // binding is not declared nullable.
        Preconditions.checkNotNull(viewModel,
                "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
