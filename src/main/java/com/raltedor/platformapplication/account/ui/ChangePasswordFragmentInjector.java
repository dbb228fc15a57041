/*
 * Sets the two package-private dependency fields of ChangePasswordFragment from Dagger providers.
 * injectMembers reads each provider once per call, so every injected fragment gets whatever
 * instance the provider returns at that moment. The static helpers write one field each and can be
 * called on their own.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragmentInjector implements MembersInjector<ChangePasswordFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    /**
     * Both providers are stored as given and are not read until injectMembers runs.
     */
    public ChangePasswordFragmentInjector(Provider<DialogHelper> dialogHelperProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(ChangePasswordFragment instance) {
        // The two fields are independent of each other, so their order does not matter. Both must
        // be set before the fragment reaches onActivityCreated.
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    public static void injectDialogHelper(ChangePasswordFragment instance, DialogHelper dialogHelper) {
        // This assigns the field directly, which works because the field is package-private and
        // this class is in the same package.
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelProvider(ChangePasswordFragment instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
