/*
 * Dagger factory that builds an AddressEditViewModel from four providers. get() asks each provider
 * for a value on every call and returns a new view model each time. create only wraps the
 * providers, and newInstance builds the view model directly from ready values.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers, not instances, so nothing is resolved until get() is called.
 */
public final class AddressEditViewModelFactory implements Factory<AddressEditViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AddressDao> pickupLocationRepositoryProvider;

  private final Provider<StoreAddressRepository> storeAddressRepositoryProvider;

  public AddressEditViewModelFactory(Provider<Application> applicationProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressDao> pickupLocationRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
  }

  @Override
  public AddressEditViewModel get() {
    // The arguments follow the constructor's order: application, customer repository, address DAO,
    // then store address repository.
    return newInstance(applicationProvider.get(), customerRepositoryProvider.get(), pickupLocationRepositoryProvider.get(), storeAddressRepositoryProvider.get());
  }

  public static AddressEditViewModelFactory create(Provider<Application> applicationProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressDao> pickupLocationRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider) {
    return new AddressEditViewModelFactory(applicationProvider, customerRepositoryProvider, pickupLocationRepositoryProvider, storeAddressRepositoryProvider);
  }

  /**
   * Used by get(); it also lets callers build the view model from ready values without Dagger
   * providers.
   */
  public static AddressEditViewModel newInstance(Application application,
      CustomerRepository customerRepository,
      AddressDao pickupLocationRepository,
      StoreAddressRepository storeAddressRepository) {
    return new AddressEditViewModel(application, customerRepository, pickupLocationRepository, storeAddressRepository);
  }
}
