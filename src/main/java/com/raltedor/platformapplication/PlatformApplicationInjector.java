package com.raltedor.platformapplication;

import com.raltedor.platformapplication.di.AppWorkerFactory;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.common.util.ConfigHolder;

public final class PlatformApplicationInjector implements g.a<PlatformApplication> {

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
