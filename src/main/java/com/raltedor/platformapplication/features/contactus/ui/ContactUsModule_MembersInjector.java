/*
 * Fills a ContactUsModule's config and addressDao fields from two Providers. injectMembers asks
 * each Provider for a value when it runs and hands it to a static setter, which a caller can also
 * call directly.
 */
package com.raltedor.platformapplication.features.contactus.ui;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ContactUsModule's package-private injected fields.
 */
public final class ContactUsModule_MembersInjector implements MembersInjector<ContactUsModule> {
    private final Provider<Config> configProvider;
    private final Provider<AddressDao> addressDaoProvider;

    public ContactUsModule_MembersInjector(Provider<Config> configProvider, Provider<AddressDao> addressDaoProvider) {
        this.configProvider = configProvider;
        this.addressDaoProvider = addressDaoProvider;
    }

    @Override
    public void injectMembers(ContactUsModule instance) {
        // The Providers are read on every injectMembers call, not in the constructor, so the
        // values are taken when an instance is injected, config before addressDao.
        injectConfig(instance, configProvider.get());
        injectAddressDao(instance, addressDaoProvider.get());
    }

    public static void injectConfig(ContactUsModule instance, Config config) {
        instance.config = config;
    }

    public static void injectAddressDao(ContactUsModule instance, AddressDao addressDao) {
        instance.addressDao = addressDao;
    }
}
