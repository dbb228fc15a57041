package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;

import g.c.c;

import j.a.a;

/**
 * Each get() builds a new BaseOrderViewModel from both stored dependencies. No instance is kept
 * between calls.
 */
public final class BaseOrderViewModelFactory implements c<BaseOrderViewModel> {
    private final a<Application> applicationProvider;
    private final a<OrderRepository> repositoryProvider;

    public BaseOrderViewModelFactory(a<Application> application, a<OrderRepository> repository) {
        this.applicationProvider = application;
        this.repositoryProvider = repository;
    }

    /**
     * Static shortcut with the same effect as calling the constructor.
     */
    public static BaseOrderViewModelFactory create(a<Application> application, a<OrderRepository> repository) {
        return new BaseOrderViewModelFactory(application, repository);
    }

    /**
     * Proxies {@link BaseOrderViewModel#BaseOrderViewModel(Application, OrderRepository)}.
     */
    public static BaseOrderViewModel newInstance(Application application, OrderRepository repository) {
        return new BaseOrderViewModel(application, repository);
    }

    @Override
    public BaseOrderViewModel get() {
        return newInstance(applicationProvider.get(), repositoryProvider.get());
    }
}
