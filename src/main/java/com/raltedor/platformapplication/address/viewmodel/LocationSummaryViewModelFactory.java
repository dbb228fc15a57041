package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import g.c.c;

import j.a.a;

/**
 * Builds LocationSummaryViewModel from two providers. get() resolves both on every call and always
 * returns a new instance.
 */
public final class LocationSummaryViewModelFactory implements c<LocationSummaryViewModel> {
  private final a<Application> applicationProvider;

  private final a<CustomerRepository> customerRepositoryProvider;

  public LocationSummaryViewModelFactory(a<Application> applicationProvider,
      a<CustomerRepository> customerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public LocationSummaryViewModel get() {
    return newInstance(applicationProvider.get(), customerRepositoryProvider.get());
  }

  public static LocationSummaryViewModelFactory create(a<Application> applicationProvider,
      a<CustomerRepository> customerRepositoryProvider) {
    return new LocationSummaryViewModelFactory(applicationProvider, customerRepositoryProvider);
  }

  /**
   * Takes the Application as well as the repository, matching the view model's constructor.
   */
  public static LocationSummaryViewModel newInstance(Application application,
      CustomerRepository customerRepository) {
    return new LocationSummaryViewModel(application, customerRepository);
  }
}
