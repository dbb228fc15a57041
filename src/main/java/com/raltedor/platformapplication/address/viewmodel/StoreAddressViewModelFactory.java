package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import g.c.c;

import j.a.a;

/**
 * Builds StoreAddressViewModel from four providers. get() resolves each one on every call and
 * always returns a new instance.
 */
public final class StoreAddressViewModelFactory implements c<StoreAddressViewModel> {
  private final a<Application> applicationProvider;

  private final a<StoreAddressRepository> storeAddressRepositoryProvider;

  private final a<AddressDao> pickupLocationRepositoryProvider;

  private final a<CustomerRepository> customerRepositoryProvider;

  public StoreAddressViewModelFactory(a<Application> applicationProvider,
      a<StoreAddressRepository> storeAddressRepositoryProvider,
      a<AddressDao> pickupLocationRepositoryProvider,
      a<CustomerRepository> customerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public StoreAddressViewModel get() {
    return newInstance(applicationProvider.get(), storeAddressRepositoryProvider.get(), pickupLocationRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static StoreAddressViewModelFactory create(a<Application> applicationProvider,
      a<StoreAddressRepository> storeAddressRepositoryProvider,
      a<AddressDao> pickupLocationRepositoryProvider,
      a<CustomerRepository> customerRepositoryProvider) {
    return new StoreAddressViewModelFactory(applicationProvider, storeAddressRepositoryProvider, pickupLocationRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Constructor order is application, store address repository, AddressDao, customer repository.
   * The AddressDao goes third and becomes pickupLocationRepository.
   */
  public static StoreAddressViewModel newInstance(Application application,
      StoreAddressRepository storeAddressRepository,
      AddressDao pickupLocationRepository,
      CustomerRepository customerRepository) {
    return new StoreAddressViewModel(application, storeAddressRepository, pickupLocationRepository, customerRepository);
  }
}
