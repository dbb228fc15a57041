/*
 * Dagger factory that builds WishListPageViewModel from five providers: the order DAO, the
 * customer, store address and cart repositories, and Config. get resolves each provider and
 * delegates to newInstance, which calls the constructor with the arguments in the same order.
 * create is a static equivalent of the constructor for component code to call.
 */
package com.raltedor.platformapplication.features.wishlist.viewmodel;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListPageViewModelFactory implements Factory<WishListPageViewModel> {

    /**
     * These fields hold providers, not instances, so no dependency is fetched until a view model
     * is requested, and each request resolves all five again.
     */
    private final Provider<OrderDao> wishListDaoProvider;
    private final Provider<CustomerRepository> userDaoProvider;
    private final Provider<StoreAddressRepository> addressDaoProvider;
    private final Provider<CartRepository> cartDaoProvider;
    private final Provider<Config> configProvider;

    public WishListPageViewModelFactory(Provider<OrderDao> wishListDaoProvider,
                                        Provider<CustomerRepository> userDaoProvider,
                                        Provider<StoreAddressRepository> addressDaoProvider, Provider<CartRepository> cartDaoProvider,
                                        Provider<Config> configProvider) {
        this.wishListDaoProvider = wishListDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.addressDaoProvider = addressDaoProvider;
        this.cartDaoProvider = cartDaoProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point equivalent to the constructor, so component code can build the factory
     * without calling new.
     */
    public static WishListPageViewModelFactory create(Provider<OrderDao> wishListDaoProvider,
                                                      Provider<CustomerRepository> userDaoProvider,
                                                      Provider<StoreAddressRepository> addressDaoProvider,
                                                      Provider<CartRepository> cartDaoProvider,
                                                      Provider<Config> configProvider) {
        return new WishListPageViewModelFactory(wishListDaoProvider, userDaoProvider, addressDaoProvider, cartDaoProvider, configProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the dependencies. addressDao
     * comes before cartDao here and in the constructor. Because the two parameters have distinct
     * types, a swapped order fails to compile rather than binding the wrong object.
     */
    public static WishListPageViewModel newInstance(OrderDao wishListDao, CustomerRepository userDao, StoreAddressRepository addressDao, CartRepository cartDao, Config config) {
        return new WishListPageViewModel(wishListDao, userDao, addressDao, cartDao, config);
    }

    @Override
    public WishListPageViewModel get() {
        // Each call constructs a new view model, and nothing is cached by this factory.
        return newInstance(wishListDaoProvider.get(), userDaoProvider.get(), addressDaoProvider.get(), cartDaoProvider.get(), configProvider.get());
    }
}
