/*
 * Dependency-injection factory for CustomerViewModel, built from a single CustomerRepository
 * provider.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerViewModelFactory implements Factory<CustomerViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  public CustomerViewModelFactory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CustomerViewModelFactory create(Provider<CustomerRepository> repositoryProvider) {
    return new CustomerViewModelFactory(repositoryProvider);
  }

  public static CustomerViewModel newInstance(CustomerRepository repository) {
    return new CustomerViewModel(repository);
  }

  @Override
  public CustomerViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
