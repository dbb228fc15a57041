/*
 * Assigns a LocateUsFragment's addressDao from a Provider. injectMembers calls get() each time it
 * runs, and the static injectAddressDao lets a caller set the field with a value it already holds.
 */
package com.raltedor.platformapplication.features.contactus.ui;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LocateUsFragment's package-private injected field.
 */
public final class LocateUsFragment_MembersInjector implements MembersInjector<LocateUsFragment> {
    private final Provider<AddressDao> addressDaoProvider;

    public LocateUsFragment_MembersInjector(Provider<AddressDao> addressDaoProvider) {
        this.addressDaoProvider = addressDaoProvider;
    }

    @Override
    public void injectMembers(LocateUsFragment instance) {
        // Must run before the fragment's onCreateView, which reads the field.
        injectAddressDao(instance, addressDaoProvider.get());
    }

    public static void injectAddressDao(LocateUsFragment instance, AddressDao addressDao) {
        instance.addressDao = addressDao;
    }
}
