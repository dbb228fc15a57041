/*
 * Builds BrandListingViewModel instances, each created with a ProductDao taken from the held
 * provider at the moment get is called.
 */
package com.raltedor.platformapplication.di.brandlisting.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates instances of BrandListingViewModel
 */
public final class BrandListingViewModelFactory implements Factory<BrandListingViewModel> {
    /**
     * Queried on every get, so each view model receives whatever instance the provider returns at
     * that time.
     */
    private final Provider<ProductDao> repositoryProvider;

    public BrandListingViewModelFactory(final Provider<ProductDao> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BrandListingViewModelFactory create(final Provider<ProductDao> repositoryProvider) {
        return new BrandListingViewModelFactory(repositoryProvider);
    }

    /**
     * Lets callers create the view model from a repository they already hold, without a provider.
     */
    public static BrandListingViewModel newInstance(final ProductDao repository) {
        return new BrandListingViewModel(repository);
    }

    /**
     * this method return the instance of the BrandListingViewModel
     *
     * @return the instance of the BrandListingViewModel
     */
    @Override
    public BrandListingViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
