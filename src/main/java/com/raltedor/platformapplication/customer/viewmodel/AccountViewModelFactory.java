/*
 * Builds AccountViewModel instances for dependency injection: the four Providers are stored when
 * the factory is made and are resolved only when get is called. create and the constructor are two
 * equal ways to make the factory. newInstance skips providers entirely, for callers that already
 * hold the dependencies.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<CustomerRepository> repositoryProvider;
  private final Provider<AddressDao> cartRepositoryProvider;
  private final Provider<StoreAddressRepository> addressRepositoryProvider;

  /**
   * The providers are kept unresolved; nothing is fetched from them until get runs.
   */
  public AccountViewModelFactory(Provider<Application> applicationProvider, Provider<CustomerRepository> repositoryProvider,
                                 Provider<AddressDao> cartRepositoryProvider, Provider<StoreAddressRepository> addressRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static AccountViewModelFactory create(Provider<Application> applicationProvider,
                                               Provider<CustomerRepository> repositoryProvider,
                                               Provider<AddressDao> cartRepositoryProvider,
                                               Provider<StoreAddressRepository> addressRepositoryProvider) {
    return new AccountViewModelFactory(applicationProvider, repositoryProvider,
      cartRepositoryProvider, addressRepositoryProvider);
  }

  /**
   * The arguments pass straight to the view model constructor in the same order, with Application
   * first.
   */
  public static AccountViewModel newInstance(Application application, CustomerRepository repository,
                                             AddressDao cartRepository, StoreAddressRepository addressRepository) {
    return new AccountViewModel(application, repository, cartRepository, addressRepository);
  }

  @Override
  public AccountViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(),
      cartRepositoryProvider.get(), addressRepositoryProvider.get());
  }
}
