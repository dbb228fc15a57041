/*
 * Dagger factory for PickupLocationViewModel: get() resolves the address DAO and store address
 * repository providers on every call and returns a new view model each time.
 */
package com.raltedor.platformapplication.address.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers only; nothing is resolved until get() runs.
 */
public final class PickupLocationViewModelFactory implements Factory<PickupLocationViewModel> {
  private final Provider<AddressDao> pickupLocationRepositoryProvider;

  private final Provider<StoreAddressRepository> storeAddressRepositoryProvider;

  public PickupLocationViewModelFactory(Provider<AddressDao> pickupLocationRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider) {
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.storeAddressRepositoryProvider = storeAddressRepositoryProvider;
  }

  @Override
  public PickupLocationViewModel get() {
    // The argument order follows the constructor: the DAO first, then the store address
    // repository.
    return newInstance(pickupLocationRepositoryProvider.get(), storeAddressRepositoryProvider.get());
  }

  public static PickupLocationViewModelFactory create(Provider<AddressDao> pickupLocationRepositoryProvider,
      Provider<StoreAddressRepository> storeAddressRepositoryProvider) {
    return new PickupLocationViewModelFactory(pickupLocationRepositoryProvider, storeAddressRepositoryProvider);
  }

  /**
   * Static entry for building the view model from ready values without providers.
   */
  public static PickupLocationViewModel newInstance(AddressDao pickupRepository,
      StoreAddressRepository storeAddressRepository) {
    return new PickupLocationViewModel(pickupRepository, storeAddressRepository);
  }
}
