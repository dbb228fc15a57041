/*
 * Builds CheckoutViewModel instances for Dagger from seven providers: the application, the
 * ProductDao, four repositories and the Config. get() resolves each provider at call time, in
 * constructor order, and passes the results to provideInstance, which calls the view model
 * constructor. Every get() therefore builds a new view model. The static create and
 * provideInstance let callers build the factory, or a view model from ready instances, without
 * going through get.
 */
package com.raltedor.platformapplication.features.checkout.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModelFactory implements Factory<CheckoutViewModel> {
  /**
   * Resolved on each get and passed to the view model constructor along with the other
   * dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProductDao> organizationRepositoryProvider;

  private final Provider<CartRepository> checkoutRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StoreAddressRepository> storeAddressRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<Config> configProvider;

  /**
   * Only stores the providers; none is resolved until get is called.
   */
  public CheckoutViewModelFactory(Provider<Application> applicationProvider,
      Provider<ProductDao> organizationRepositoryProvider, Provider<CartRepository> checkoutRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider, Provider<Config> configProvider) {
    this.applicationProvider = applicationProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static CheckoutViewModelFactory create(Provider<Application> applicationProvider,
      Provider<ProductDao> organizationRepositoryProvider, Provider<CartRepository> checkoutRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider, Provider<Config> configProvider) {
    return new CheckoutViewModelFactory(applicationProvider, organizationRepositoryProvider, checkoutRepositoryProvider, orderRepositoryProvider, storeAddressRepositoryProvider, customerRepositoryProvider, configProvider);
  }

  /**
   * Arguments follow the constructor's order: application, ProductDao, cart, order, store address
   * and customer repositories, then config.
   */
  public static CheckoutViewModel provideInstance(Application application,
      ProductDao organizationRepository, CartRepository checkoutRepository,
      OrderRepository orderRepository, StoreAddressRepository storeAddressRepository,
      CustomerRepository customerRepository, Config config) {
    return new CheckoutViewModel(application, organizationRepository, checkoutRepository, orderRepository, storeAddressRepository, customerRepository, config);
  }

  @Override
  public CheckoutViewModel get() {
    // Each call resolves all seven providers again and constructs a new view model, so two calls
    // yield two distinct instances.
    return provideInstance(applicationProvider.get(), organizationRepositoryProvider.get(), checkoutRepositoryProvider.get(), orderRepositoryProvider.get(), storeAddressRepositoryProvider.get(), customerRepositoryProvider.get(), configProvider.get());
  }
}
