/*
 * Fills the dialog helper, config and view model provider fields of SignInFragment from three
 * Dagger providers. injectMembers takes one value from each provider per call and routes it
 * through the matching static setter. The setters each write one field and can be used on their
 * own. The fragment reads all three in onActivityCreated, so injection has to happen first.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragmentInjector implements MembersInjector<SignInFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<Config> configProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    /**
     * The constructor keeps the providers and does not resolve them. Each is read only inside
     * injectMembers.
     */
    public SignInFragmentInjector(Provider<DialogHelper> dialogHelperProvider, Provider<Config> configProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.configProvider = configProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(SignInFragment instance) {
        injectDialogHelper(instance, dialogHelperProvider.get());
        // config is needed before viewModelProvider is used, because onActivityCreated reads it
        // right after getting the view model. Both are set here, well before that point.
        injectConfig(instance, configProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    public static void injectDialogHelper(SignInFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    /**
     * The fragment uses config only to decide whether wishlist syncing is turned on for the view
     * model.
     */
    public static void injectConfig(SignInFragment instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelProvider(SignInFragment instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
