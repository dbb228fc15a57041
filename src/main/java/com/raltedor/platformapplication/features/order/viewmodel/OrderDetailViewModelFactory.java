/*
 * Dagger-style factory that builds an OrderDetailViewModel from an Application provider and a
 * ViewBindings provider, calling both providers each time get is called.
 */
package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.common.util.ViewBindings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailViewModelFactory implements Factory<OrderDetailViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<ViewBindings> repositoryProvider;

    public OrderDetailViewModelFactory(Provider<Application> application, Provider<ViewBindings> repository) {
        this.applicationProvider = application;
        this.repositoryProvider = repository;
    }

    /**
     * Equivalent to the constructor; it only wraps new.
     */
    public static OrderDetailViewModelFactory create(Provider<Application> application, Provider<ViewBindings> repository) {
        return new OrderDetailViewModelFactory(application, repository);
    }

    /**
     * Proxies {@link OrderDetailViewModel#OrderDetailViewModel(Application, ViewBindings)}.
     */
    public static OrderDetailViewModel newInstance(Application application, ViewBindings repository) {
        // Used by get, and callable directly when both dependencies are already available.
        return new OrderDetailViewModel(application, repository);
    }

    @Override
    public OrderDetailViewModel get() {
        // Every call yields a new view model built from the providers' current values.
        return newInstance(
                applicationProvider.get(), repositoryProvider.get());
    }
}
