/*
 * Puts DialogHelper and ViewModelProvider into an AddAddressFragment by writing its
 * package-private fields directly. injectMembers asks each provider for a value and then calls the
 * matching static helper, so those helpers can also be used alone.
 */
package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressFragment_MembersInjector implements MembersInjector<AddAddressFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ViewModelProvider> viewModelFactoryProvider;

    public AddAddressFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider, Provider<ViewModelProvider> viewModelFactoryProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AddAddressFragment instance) {
        // Each provider is asked for a fresh value on every call; whether that is a new object
        // depends on the provider's binding.
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, which is why it cannot be private in AddAddressFragment.
     */
    public static void injectDialogHelper(AddAddressFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelFactory(AddAddressFragment instance, ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
