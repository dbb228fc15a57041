/*
 * Performs field injection for PlatformApplication. It holds one provider per injected field, and
 * injectMembers takes a value from each and writes it straight into the application's
 * package-private fields. The static setters can also be called on their own to set a single
 * field.
 */
package com.raltedor.platformapplication;

import com.raltedor.platformapplication.di.AppWorkerFactory;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.common.util.ConfigHolder;

import javax.inject.Provider;

public final class PlatformApplicationInjector implements dagger.MembersInjector<PlatformApplication> {
    private final Provider<AppWorkerFactory> workerFactoryProvider;
    private final Provider<ConfigHolder> configHolderProvider;
    private final Provider<CustomerRepository> customerRepositoryProvider;

    public PlatformApplicationInjector(Provider<AppWorkerFactory> workerFactoryProvider, Provider<ConfigHolder> configHolderProvider, Provider<CustomerRepository> customerRepositoryProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
        this.configHolderProvider = configHolderProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
    }

    @Override
    public void injectMembers(PlatformApplication instance) {
        // Each get() is made once per injectMembers call. Whether it returns a fresh or a shared
        // object depends on the binding behind the provider.
        injectWorkerFactory(instance, workerFactoryProvider.get());
        injectBindingComponent(instance, configHolderProvider.get());
        injectCustomerRepository(instance, customerRepositoryProvider.get());
    }

    /**
     * Works only because this class shares the package with PlatformApplication, whose fields are
     * package-private.
     */
    public static void injectWorkerFactory(PlatformApplication platformApplication, AppWorkerFactory workerFactory) {
        platformApplication.workerFactory = workerFactory;
    }

    public static void injectBindingComponent(PlatformApplication platformApplication, ConfigHolder configHolder) {
        platformApplication.bindingComponent = configHolder;
    }

    public static void injectCustomerRepository(PlatformApplication platformApplication, CustomerRepository customerRepository) {
        platformApplication.customerRepository = customerRepository;
    }
}
