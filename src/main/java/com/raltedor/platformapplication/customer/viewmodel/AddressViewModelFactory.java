/*
 * Dependency-injection factory for AddressViewModel that holds a CustomerRepository provider and
 * an Application provider and resolves both on each get call.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModelFactory implements Factory<AddressViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;
  private final Provider<Application> applicationProvider;

  public AddressViewModelFactory(Provider<CustomerRepository> repositoryProvider,
                                 Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AddressViewModelFactory create(Provider<CustomerRepository> repositoryProvider,
                                               Provider<Application> applicationProvider) {
    return new AddressViewModelFactory(repositoryProvider, applicationProvider);
  }

  /**
   * The repository comes before the Application here, the reverse of AccountViewModelFactory.
   */
  public static AddressViewModel newInstance(CustomerRepository repository, Application application) {
    return new AddressViewModel(repository, application);
  }

  @Override
  public AddressViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }
}
