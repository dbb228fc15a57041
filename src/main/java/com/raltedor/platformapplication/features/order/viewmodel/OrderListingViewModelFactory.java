package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;

import g.c.c;

import j.a.a;

/**
 * Each get() builds a new OrderListingViewModel from the three stored dependencies. No instance is
 * kept between calls.
 */
public final class OrderListingViewModelFactory implements c<OrderListingViewModel> {
    private final a<Application> applicationProvider;
    private final a<OrderRepository> repositoryProvider;
    private final a<CartDao> daoProvider;

    public OrderListingViewModelFactory(a<Application> application, a<OrderRepository> repository, a<CartDao> dao) {
        this.applicationProvider = application;
        this.repositoryProvider = repository;
        this.daoProvider = dao;
    }

    public static OrderListingViewModelFactory create(a<Application> application, a<OrderRepository> repository,
                                                      a<CartDao> dao) {
        return new OrderListingViewModelFactory(application, repository, dao);
    }


    /**
     * Argument order must match OrderListingViewModel's constructor: application, repository, then
     * dao. The repository serves as both the base repository and the listing's remote one.
     */
    public static OrderListingViewModel newInstance(Application application, OrderRepository repository,
                                                    CartDao dao) {
        return new OrderListingViewModel(application, repository, dao);
    }

    @Override
    public OrderListingViewModel get() {
        return newInstance(
                applicationProvider.get(),
                repositoryProvider.get(),
                daoProvider.get());
    }
}
