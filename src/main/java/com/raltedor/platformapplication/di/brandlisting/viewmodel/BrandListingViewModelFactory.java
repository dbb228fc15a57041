package com.raltedor.platformapplication.di.brandlisting.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;

import g.c.c;
import j.a.a;

/**
 * Creates instances of BrandListingViewModel
 */
public final class BrandListingViewModelFactory implements c<BrandListingViewModel> {
    private final a<ProductDao> repositoryProvider;

    public BrandListingViewModelFactory(final a<ProductDao> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BrandListingViewModelFactory create(final a<ProductDao> repositoryProvider) {
        return new BrandListingViewModelFactory(repositoryProvider);
    }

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
        // A new view model is built on every get, with the repository read from repositoryProvider
        // at that moment. Reuse across re-creation comes from ViewModelProvider, not from here.
        return newInstance(repositoryProvider.get());
    }
}
