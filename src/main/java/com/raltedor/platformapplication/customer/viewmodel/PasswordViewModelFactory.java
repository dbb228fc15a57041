/*
 * Dependency-injection factory for PasswordViewModel, holding one CustomerRepository provider.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordViewModelFactory implements Factory<PasswordViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  public PasswordViewModelFactory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PasswordViewModelFactory create(Provider<CustomerRepository> repositoryProvider) {
    return new PasswordViewModelFactory(repositoryProvider);
  }

  public static PasswordViewModel newInstance(CustomerRepository repository) {
    return new PasswordViewModel(repository);
  }

  @Override
  public PasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
