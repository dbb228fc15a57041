/*
 * Builds CustomerViewModel2 instances from providers of a customer repository, a ProductDao and an
 * OrderDao. get asks each provider for a value and passes them to newInstance, which calls the
 * constructor directly; create is a static way to build the factory itself. Providers are passed
 * in the same order as the view model's constructor takes them.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerViewModel_Factory implements Factory<CustomerViewModel2> {
  private final Provider<CustomerRepository> customerRepoProvider;

  private final Provider<ProductDao> settingsRepoProvider;

  private final Provider<OrderDao> addressRepoProvider;

  /**
   * Only keeps the providers; nothing is resolved until get is called.
   */
  public CustomerViewModel_Factory(Provider<CustomerRepository> customerRepoProvider,
      Provider<ProductDao> settingsRepoProvider, Provider<OrderDao> addressRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.addressRepoProvider = addressRepoProvider;
  }

  @Override
  public com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel2 get() {
    return newInstance(customerRepoProvider.get(), settingsRepoProvider.get(), addressRepoProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static CustomerViewModel_Factory create(Provider<CustomerRepository> customerRepoProvider,
      Provider<ProductDao> settingsRepoProvider, Provider<OrderDao> addressRepoProvider) {
    return new CustomerViewModel_Factory(customerRepoProvider, settingsRepoProvider, addressRepoProvider);
  }

  /**
   * Builds the view model straight from ready objects, without providers.
   */
  public static com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel2 newInstance(
      CustomerRepository customerRepo, ProductDao settingsRepo, OrderDao addressRepo) {
    return new com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel2(customerRepo, settingsRepo, addressRepo);
  }
}
