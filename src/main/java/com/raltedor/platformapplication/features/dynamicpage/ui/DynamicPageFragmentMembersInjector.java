/*
 * Assigns DynamicPageFragment's three @Inject fields from Dagger providers. injectMembers takes
 * one instance from each provider, in the order dialogs, config and view model factory, and writes
 * it straight into the field. The static helpers set each field on its own. The fields are
 * package-private, so this code must sit in the fragment's package, and they have to be filled
 * before onActivityCreated reads them.
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicPageFragmentMembersInjector
        implements MembersInjector<DynamicPageFragment> {
    private final Provider<DialogHelper> dialogsProvider;
    private final Provider<Config> configProvider;
    private final Provider<ViewModelProvider> viewModelFactoryProvider;

    public DynamicPageFragmentMembersInjector(Provider<DialogHelper> dialogsProvider, Provider<Config> configProvider, Provider<ViewModelProvider> viewModelFactoryProvider) {
        this.dialogsProvider = dialogsProvider;
        this.configProvider = configProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(DynamicPageFragment instance) {
        // Each provider is asked once per injection, so a provider that builds new objects gives
        // each fragment its own.
        injectDialogs(instance, dialogsProvider.get());
        injectConfig(instance, configProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectDialogs(DynamicPageFragment instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectConfig(DynamicPageFragment instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelFactory(DynamicPageFragment instance,
                                              ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
