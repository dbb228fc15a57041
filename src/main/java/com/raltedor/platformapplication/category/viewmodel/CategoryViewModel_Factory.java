/*
 * Creates CategoryViewModel instances for the injection graph. get() asks the ProductDao provider
 * for a DAO on each call and passes it to newInstance, so every call yields a new view model.
 */
package com.raltedor.platformapplication.category.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
    private final Provider<ProductDao> repositoryProvider;

    public CategoryViewModel_Factory(Provider<ProductDao> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CategoryViewModel_Factory create(Provider<ProductDao> repositoryProvider) {
        return new CategoryViewModel_Factory(repositoryProvider);
    }

    /**
     * Direct construction path for callers that already have a DAO and need no Provider.
     */
    public static CategoryViewModel newInstance(ProductDao repository) {
        return new CategoryViewModel(repository);
    }

    @Override
    public CategoryViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
