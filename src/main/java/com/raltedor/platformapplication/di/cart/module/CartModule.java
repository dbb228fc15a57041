package com.raltedor.platformapplication.di.cart.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

/**
 * this module provides the ViewModelProvider of the cart fragment
 */
public abstract class CartModule {

    /**
     * this method provides with the ViewModelProvider
     *
     * @param fragment         is the fragment the view models belong to
     * @param viewModelFactory is the factory used to create the view models
     * @return the instance of the {@link ViewModelProvider}
     */
    static ViewModelProvider provideViewModel(final CartFragment fragment, final ViewModelFactory viewModelFactory) {
        // Scoped to the cart fragment, so view models it returns are kept while that fragment
        // lives and survive its re-creation.
        return new ViewModelProvider(fragment, viewModelFactory);
    }

}
