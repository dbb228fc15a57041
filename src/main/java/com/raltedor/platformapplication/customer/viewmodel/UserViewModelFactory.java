/*
 * Dependency-injection factory for UserViewModel, holding one CustomerRepository provider.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModelFactory implements Factory<UserViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  public UserViewModelFactory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UserViewModelFactory create(Provider<CustomerRepository> repositoryProvider) {
    return new UserViewModelFactory(repositoryProvider);
  }

  public static UserViewModel newInstance(CustomerRepository repository) {
    return new UserViewModel(repository);
  }

  @Override
  public UserViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
