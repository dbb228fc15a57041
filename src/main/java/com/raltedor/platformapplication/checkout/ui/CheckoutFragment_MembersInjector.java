/*
 * Fills CheckoutFragment's three package-visible fields from their providers. injectMembers takes
 * one instance from each provider and assigns the dialog helper, then the config, then the
 * ViewModelProvider. It has to run before onViewCreated, which reads all three. Each static inject
 * method assigns a single field, so a caller can also set the fields one at a time.
 */
package com.raltedor.platformapplication.checkout.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link CheckoutFragment}.
 */
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<Config> configProvider;
    private final Provider<ViewModelProvider> viewModelFactoryProvider;

    public CheckoutFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider, Provider<Config> configProvider, Provider<ViewModelProvider> viewModelFactoryProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.configProvider = configProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CheckoutFragment instance) {
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectConfig(instance, configProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectDialogHelper(CheckoutFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectConfig(CheckoutFragment instance, Config config) {
        instance.config = config;
    }

    /**
     * Stores the fragment-bound ViewModelProvider that onViewCreated uses to fetch
     * CheckoutSmeViewModel.
     */
    public static void injectViewModelFactory(CheckoutFragment instance, ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
