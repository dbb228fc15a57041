/*
 * Dagger factory for LocationSummaryViewModel: get() resolves the application and customer
 * repository providers on every call and returns a new view model each time.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSummaryViewModelFactory implements Factory<LocationSummaryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public LocationSummaryViewModelFactory(Provider<Application> applicationProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public LocationSummaryViewModel get() {
    // The providers are resolved here rather than in the constructor, so each call gets whatever
    // they supply at that moment.
    return newInstance(applicationProvider.get(), customerRepositoryProvider.get());
  }

  public static LocationSummaryViewModelFactory create(Provider<Application> applicationProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new LocationSummaryViewModelFactory(applicationProvider, customerRepositoryProvider);
  }

  /**
   * Builds the view model from ready values without providers.
   */
  public static LocationSummaryViewModel newInstance(Application application,
      CustomerRepository customerRepository) {
    return new LocationSummaryViewModel(application, customerRepository);
  }
}
