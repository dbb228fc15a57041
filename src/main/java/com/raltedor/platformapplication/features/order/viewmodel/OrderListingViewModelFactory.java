/*
 * Dagger-style factory that builds an OrderListingViewModel from providers of the Application, the
 * OrderRepository and the CartRepository. The constructor, create and newInstance take their
 * arguments in that same order, and get asks all three providers for a value on every call.
 */
package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListingViewModelFactory implements Factory<OrderListingViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<OrderRepository> repositoryProvider;
    /**
     * Supplies the CartRepository that becomes the view model's local repository.
     */
    private final Provider<CartRepository> daoProvider;

    public OrderListingViewModelFactory(Provider<Application> application, Provider<OrderRepository> repository, Provider<CartRepository> dao) {
        this.applicationProvider = application;
        this.repositoryProvider = repository;
        this.daoProvider = dao;
    }

    /**
     * Equivalent to the constructor; it only wraps new.
     */
    public static OrderListingViewModelFactory create(Provider<Application> application, Provider<OrderRepository> repository,
                                                      Provider<CartRepository> dao) {
        return new OrderListingViewModelFactory(application, repository, dao);
    }


    public static OrderListingViewModel newInstance(Application application, OrderRepository repository,
                                                    CartRepository dao) {
        // The order of the arguments matters: the repository is the remote source and the dao is
        // the cart store.
        return new OrderListingViewModel(application, repository, dao);
    }

    @Override
    public OrderListingViewModel get() {
        // Every call builds a fresh view model from the providers' current values.
        return newInstance(
                applicationProvider.get(),
                repositoryProvider.get(),
                daoProvider.get());
    }
}
