package com.raltedor.platformapplication.di.brandlisting.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragment;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

/**
 * this module provides the ViewModelProvider of the brand listing fragment
 */
public abstract class BrandListingModule {

    /**
     * this method provides with the ViewModelProvider
     *
     * @param fragment         is the fragment the view models belong to
     * @param viewModelFactory is the factory used to create the view models
     * @return the instance of the {@link ViewModelProvider}
     */
    static ViewModelProvider provideViewModel(final BrandListingFragment fragment,
                                              final ViewModelFactory viewModelFactory) {
        // The provider is tied to the given fragment, so view models it returns live as long as
        // that fragment and are reused when it is re-created.
        return new ViewModelProvider(fragment, viewModelFactory);
    }
}
