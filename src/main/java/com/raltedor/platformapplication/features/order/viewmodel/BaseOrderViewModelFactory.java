/*
 * Dagger-style factory that builds a BaseOrderViewModel from an Application provider and an
 * OrderRepository provider, asking both providers for a value each time get is called.
 */
package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseOrderViewModelFactory implements Factory<BaseOrderViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<OrderRepository> repositoryProvider;

    public BaseOrderViewModelFactory(Provider<Application> application, Provider<OrderRepository> repository) {
        this.applicationProvider = application;
        this.repositoryProvider = repository;
    }

    /**
     * Equivalent to the constructor; it only wraps new.
     */
    public static BaseOrderViewModelFactory create(Provider<Application> application, Provider<OrderRepository> repository) {
        return new BaseOrderViewModelFactory(application, repository);
    }

    /**
     * Proxies {@link BaseOrderViewModel#BaseOrderViewModel(Application, OrderRepository)}.
     */
    public static BaseOrderViewModel newInstance(Application application, OrderRepository repository) {
        // Used by get, and callable directly when both dependencies are already in hand.
        return new BaseOrderViewModel(application, repository);
    }

    @Override
    public BaseOrderViewModel get() {
        // Every call builds a new view model, and the providers are queried now rather than when
        // the factory was created.
        return newInstance(applicationProvider.get(), repositoryProvider.get());
    }
}
