/*
 * Sets the dialog helper and view model provider fields of ForgotPasswordFragment from Dagger
 * providers. injectMembers fetches one value from each provider per call and hands it to a static
 * setter. The setters can also be called directly, for example to place test doubles. The fragment
 * needs both fields before onActivityCreated runs.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragmentInjector implements MembersInjector<ForgotPasswordFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    /**
     * The constructor only stores the providers. Nothing is resolved until a fragment instance is
     * injected.
     */
    public ForgotPasswordFragmentInjector(Provider<DialogHelper> dialogHelperProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(ForgotPasswordFragment instance) {
        // The two assignments touch separate fields, so their order has no effect.
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    public static void injectDialogHelper(ForgotPasswordFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelProvider(ForgotPasswordFragment instance, ViewModelProvider viewModelProvider) {
        // Direct field assignment depends on viewModelProvider staying package-private in
        // ForgotPasswordFragment.
        instance.viewModelProvider = viewModelProvider;
    }
}
