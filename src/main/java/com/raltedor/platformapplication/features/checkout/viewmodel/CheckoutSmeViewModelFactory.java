/*
 * Builds CheckoutSmeViewModel instances for Dagger from four repository providers. get() asks each
 * provider for its instance at call time and hands them to provideInstance, which calls the view
 * model constructor. The static create and provideInstance let callers build the factory, or a
 * view model, directly.
 */
package com.raltedor.platformapplication.features.checkout.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSmeViewModelFactory implements Factory<CheckoutSmeViewModel> {
  private final Provider<CartRepository> checkoutRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StoreAddressRepository> storeAddressRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Only stores the providers; nothing is requested from them until get is called.
   */
  public CheckoutSmeViewModelFactory(Provider<CartRepository> checkoutRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static CheckoutSmeViewModelFactory create(Provider<CartRepository> checkoutRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CheckoutSmeViewModelFactory(checkoutRepositoryProvider, orderRepositoryProvider, storeAddressRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Arguments follow the constructor's order: cart, order, store address, then customer
   * repository.
   */
  public static CheckoutSmeViewModel provideInstance(CartRepository checkoutRepository,
      OrderRepository orderRepository, StoreAddressRepository storeAddressRepository,
      CustomerRepository customerRepository) {
    return new CheckoutSmeViewModel(checkoutRepository, orderRepository, storeAddressRepository, customerRepository);
  }

  @Override
  public CheckoutSmeViewModel get() {
    return provideInstance(checkoutRepositoryProvider.get(), orderRepositoryProvider.get(), storeAddressRepositoryProvider.get(), customerRepositoryProvider.get());
  }
}
