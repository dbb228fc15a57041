/*
 * Sets the dialog helper, view model provider and AppStateHolder fields of SignUpFragment from
 * Dagger providers. injectMembers resolves each provider once per call and passes the values to
 * static setters that each write one package-private field. The AppStateHolder goes into the field
 * named config. The fragment reads all three in onActivityCreated, so injection must come before
 * that callback.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragmentInjector implements MembersInjector<SignUpFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;
    private final Provider<AppStateHolder> configProvider;

    /**
     * The providers are stored without being called, so building the injector does not create any
     * dependency instance.
     */
    public SignUpFragmentInjector(Provider<DialogHelper> dialogHelperProvider, Provider<ViewModelProvider> viewModelProviderProvider, Provider<AppStateHolder> configProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
        this.configProvider = configProvider;
    }

    @Override
    public void injectMembers(SignUpFragment instance) {
        // The three fields are unrelated, so the call order only changes when each provider is
        // resolved, not the final state.
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
        injectConfig(instance, configProvider.get());
    }

    public static void injectDialogHelper(SignUpFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelProvider(SignUpFragment instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

    /**
     * The AppStateHolder is assigned to the fragment's config field. That is where the theme color
     * for the sign-in prompt comes from.
     */
    public static void injectConfig(SignUpFragment instance, AppStateHolder config) {
        instance.config = config;
    }
}
