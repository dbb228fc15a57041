/*
 * Dagger factory for NotificationViewModel: get() asks the provider for a NotificationDao and
 * builds a new ViewModel each time, while create and newInstance offer the same steps starting
 * from a provider or from an existing DAO.
 */
package com.raltedor.platformapplication.notification.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;

import dagger.internal.Factory;

public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
  private final javax.inject.Provider<NotificationDao> repositoryProvider;

  public NotificationViewModelFactory(javax.inject.Provider<NotificationDao> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider only; no DAO is requested until get() is called.
   */
  public static NotificationViewModelFactory create(javax.inject.Provider<NotificationDao> repositoryProvider) {
    return new NotificationViewModelFactory(repositoryProvider);
  }

  public static NotificationViewModel newInstance(NotificationDao repository) {
    return new NotificationViewModel(repository);
  }
}
