/*
 * Dependency-injection factory for MobileNumberViewModel that stores a CustomerRepository provider
 * and an Application provider and resolves them only in get.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileNumberViewModelFactory implements Factory<MobileNumberViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;
  private final Provider<Application> applicationProvider;

  public MobileNumberViewModelFactory(Provider<CustomerRepository> repositoryProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MobileNumberViewModelFactory create(Provider<CustomerRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new MobileNumberViewModelFactory(repositoryProvider, applicationProvider);
  }

  /**
   * The repository comes before the Application, matching the view model constructor.
   */
  public static MobileNumberViewModel newInstance(CustomerRepository repository, Application application) {
    return new MobileNumberViewModel(repository, application);
  }

  @Override
  public MobileNumberViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }
}
