/*
 * Dependency-injection factory for RegisterViewModel, holding one CustomerRepository provider.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModelFactory implements Factory<RegisterViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  public RegisterViewModelFactory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RegisterViewModelFactory create(Provider<CustomerRepository> repositoryProvider) {
    return new RegisterViewModelFactory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a resolved repository, without any provider.
   */
  public static RegisterViewModel newInstance(CustomerRepository repository) {
    return new RegisterViewModel(repository);
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
