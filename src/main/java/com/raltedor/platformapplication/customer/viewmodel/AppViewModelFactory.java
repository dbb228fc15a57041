/*
 * Dependency-injection factory that builds AppViewModel from four Providers: Application,
 * CustomerRepository, ProductDao and OrderDao. The constructor or create stores the providers, and
 * they are resolved only inside get, which delegates to newInstance.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModelFactory implements Factory<AppViewModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<CustomerRepository> repositoryProvider;
  /**
   * Supplies the ProductDao, the third view model argument.
   */
  private final Provider<ProductDao> settingsRepositoryProvider;
  /**
   * Supplies the OrderDao, the fourth view model argument.
   */
  private final Provider<OrderDao> sessionRepositoryProvider;

  public AppViewModelFactory(Provider<Application> applicationProvider,
                             Provider<CustomerRepository> repositoryProvider,
                             Provider<ProductDao> settingsRepositoryProvider,
                             Provider<OrderDao> sessionRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor; the four providers must be given in the same order.
   */
  public static AppViewModelFactory create(Provider<Application> applicationProvider,
                                           Provider<CustomerRepository> repositoryProvider,
                                           Provider<ProductDao> settingsRepositoryProvider,
                                           Provider<OrderDao> sessionRepositoryProvider) {
    return new AppViewModelFactory(applicationProvider, repositoryProvider,
      settingsRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies already resolved, without touching any
   * provider.
   */
  public static AppViewModel newInstance(Application application, CustomerRepository repository,
                                         ProductDao settingsRepository, OrderDao sessionRepository) {
    return new AppViewModel(application, repository, settingsRepository, sessionRepository);
  }

  @Override
  public AppViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(),
      settingsRepositoryProvider.get(), sessionRepositoryProvider.get());
  }
}
