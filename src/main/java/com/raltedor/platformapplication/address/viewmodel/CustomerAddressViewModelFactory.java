package com.raltedor.platformapplication.address.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import g.c.c;

import j.a.a;

/**
 * Builds CustomerAddressViewModel from three providers. get() resolves them on every call and
 * always returns a new instance.
 */
public final class CustomerAddressViewModelFactory implements c<CustomerAddressViewModel> {
  private final a<CustomerRepository> customerRepositoryProvider;

  private final a<StoreAddressRepository> storeAddressRepositoryProvider;

  private final a<AddressDao> pickupLocationRepositoryProvider;

  public CustomerAddressViewModelFactory(a<CustomerRepository> customerRepositoryProvider,
      a<StoreAddressRepository> storeAddressRepositoryProvider,
      a<AddressDao> pickupLocationRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
  }

  @Override
  public CustomerAddressViewModel get() {
    return newInstance(customerRepositoryProvider.get(), storeAddressRepositoryProvider.get(), pickupLocationRepositoryProvider.get());
  }

  public static CustomerAddressViewModelFactory create(a<CustomerRepository> customerRepositoryProvider,
      a<StoreAddressRepository> storeAddressRepositoryProvider,
      a<AddressDao> pickupLocationRepositoryProvider) {
    return new CustomerAddressViewModelFactory(customerRepositoryProvider, storeAddressRepositoryProvider, pickupLocationRepositoryProvider);
  }

  /**
   * Order is customer repository, store address repository, AddressDao. There is no Application
   * argument because this view model reads no resources.
   */
  public static CustomerAddressViewModel newInstance(CustomerRepository customerRepository,
      StoreAddressRepository storeAddressRepository,
      AddressDao pickupLocationRepository) {
    return new CustomerAddressViewModel(customerRepository, storeAddressRepository, pickupLocationRepository);
  }
}
