/*
 * Fills the three package-visible fields of a SearchPageFragment from Dagger Providers: the dialog
 * helper used for search errors and quantity dialogs, the Config read for the wishlist setting,
 * and the view model provider.
 */
package com.raltedor.platformapplication.screens.search.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPageFragment_MembersInjector implements MembersInjector<SearchPageFragment> {
    private final Provider<DialogHelper> dialogsProvider;
    private final Provider<Config> configProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    public SearchPageFragment_MembersInjector(Provider<DialogHelper> dialogsProvider, Provider<Config> configProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
        this.dialogsProvider = dialogsProvider;
        this.configProvider = configProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(SearchPageFragment instance) {
        // All three must be set before onActivityCreated, which calls viewModelProvider.get and
        // config.isWishlistEnabled at once; the order of these calls does not matter, since each
        // writes a separate field.
        injectDialogs(instance, dialogsProvider.get());
        injectConfig(instance, configProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    public static void injectDialogs(SearchPageFragment instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectConfig(SearchPageFragment instance, Config config) {
        instance.config = config;
    }

    /**
     * Static, so a caller can set this field directly on an existing instance without building the
     * injector.
     */
    public static void injectViewModelProvider(SearchPageFragment instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
