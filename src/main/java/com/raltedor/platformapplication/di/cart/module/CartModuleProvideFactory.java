package com.raltedor.platformapplication.di.cart.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import g.c.c;
import g.c.f_2;

/**
 * this factory provides with the instance of the ViewModelProvider
 */
public final class CartModuleProvideFactory implements c<ViewModelProvider> {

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
        f_2.c(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
