/*
 * Creates CardSelectionViewModel instances. get pulls a CustomerRepository from the provider and
 * passes it to newInstance, so every call returns a new view model. create and the constructor
 * only keep the provider.
 */
package com.raltedor.platformapplication.cardselection.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewModule implements Factory<CardSelectionViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  public ReviewModule(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ReviewModule create(Provider<CustomerRepository> repositoryProvider) {
    return new ReviewModule(repositoryProvider);
  }

  public static CardSelectionViewModel newInstance(CustomerRepository repository) {
    return new CardSelectionViewModel(repository);
  }

  @Override
  public CardSelectionViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
