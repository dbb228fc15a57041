/*
 * Dagger factory for PlaceAddressViewModel: get() resolves the application and customer repository
 * providers on every call and returns a new view model. create wraps the providers, and
 * newInstance builds from ready values.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceAddressViewModelFactory implements Factory<PlaceAddressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public PlaceAddressViewModelFactory(Provider<Application> applicationProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public PlaceAddressViewModel get() {
    // Each call yields a separate view model; the factory keeps no instance.
    return newInstance(applicationProvider.get(), customerRepositoryProvider.get());
  }

  public static PlaceAddressViewModelFactory create(Provider<Application> applicationProvider, Provider<CustomerRepository> customerRepositoryProvider) {
    return new PlaceAddressViewModelFactory(applicationProvider, customerRepositoryProvider);
  }

  public static PlaceAddressViewModel newInstance(Application application, CustomerRepository customerRepository) {
    return new PlaceAddressViewModel(application, customerRepository);
  }
}
