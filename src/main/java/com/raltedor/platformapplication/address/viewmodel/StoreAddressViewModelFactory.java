/*
 * Dagger factory for StoreAddressViewModel. get() resolves the application, store address
 * repository, address DAO and customer repository providers on every call and returns a new view
 * model each time. create wraps the four providers, and newInstance builds from ready values.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers only, so nothing is resolved until get() runs.
 */
public final class StoreAddressViewModelFactory implements Factory<StoreAddressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<StoreAddressRepository> storeAddressRepositoryProvider;

  private final Provider<AddressDao> pickupLocationRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public StoreAddressViewModelFactory(Provider<Application> applicationProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<AddressDao> pickupLocationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public StoreAddressViewModel get() {
    // The argument order follows the constructor, with the store address repository before the
    // address DAO, the reverse of AddressEditViewModelFactory.
    return newInstance(applicationProvider.get(), storeAddressRepositoryProvider.get(), pickupLocationRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static StoreAddressViewModelFactory create(Provider<Application> applicationProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider,
      Provider<AddressDao> pickupLocationRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new StoreAddressViewModelFactory(applicationProvider, storeAddressRepositoryProvider, pickupLocationRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Lets code build the view model from ready values without Dagger providers.
   */
  public static StoreAddressViewModel newInstance(Application application,
      StoreAddressRepository storeAddressRepository,
      AddressDao pickupLocationRepository,
      CustomerRepository customerRepository) {
    return new StoreAddressViewModel(application, storeAddressRepository, pickupLocationRepository, customerRepository);
  }
}
