package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import g.c.c;

import j.a.a;

/**
 * Builds PlaceAddressViewModel from two providers. get() resolves both on every call and always
 * returns a new instance.
 */
public final class PlaceAddressViewModelFactory implements c<PlaceAddressViewModel> {
  private final a<Application> applicationProvider;

  private final a<CustomerRepository> customerRepositoryProvider;

  public PlaceAddressViewModelFactory(a<Application> applicationProvider,
      a<CustomerRepository> customerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public PlaceAddressViewModel get() {
    return newInstance(applicationProvider.get(), customerRepositoryProvider.get());
  }

  public static PlaceAddressViewModelFactory create(a<Application> applicationProvider, a<CustomerRepository> customerRepositoryProvider) {
    return new PlaceAddressViewModelFactory(applicationProvider, customerRepositoryProvider);
  }

  /**
   * Arguments go to the constructor in the same order: application, then repository.
   */
  public static PlaceAddressViewModel newInstance(Application application, CustomerRepository customerRepository) {
    return new PlaceAddressViewModel(application, customerRepository);
  }
}
