/*
 * Dagger factory that builds a CustomerAddressViewModel from three providers. get() resolves all
 * three on every call and returns a new view model each time, while create and newInstance build
 * the factory and the view model directly.
 */
package com.raltedor.platformapplication.address.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than instances, so resolution waits until get().
 */
public final class CustomerAddressViewModelFactory implements Factory<CustomerAddressViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<StoreAddressRepository> storeAddressRepositoryProvider;

  private final Provider<AddressDao> pickupLocationRepositoryProvider;

  public CustomerAddressViewModelFactory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<AddressDao> pickupLocationRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
  }

  @Override
  public CustomerAddressViewModel get() {
    // The arguments follow the constructor's order, with the store address repository before the
    // address DAO.
    return newInstance(customerRepositoryProvider.get(), storeAddressRepositoryProvider.get(), pickupLocationRepositoryProvider.get());
  }

  public static CustomerAddressViewModelFactory create(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<AddressDao> pickupLocationRepositoryProvider) {
    return new CustomerAddressViewModelFactory(customerRepositoryProvider, storeAddressRepositoryProvider, pickupLocationRepositoryProvider);
  }

  public static CustomerAddressViewModel newInstance(CustomerRepository customerRepository,
      StoreAddressRepository storeAddressRepository,
      AddressDao pickupLocationRepository) {
    // Lets callers build the view model from ready values without providers.
    return new CustomerAddressViewModel(customerRepository, storeAddressRepository, pickupLocationRepository);
  }
}
