package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

/**
 * Static setters fill the package-private fields. Both must be set before onActivityCreated(),
 * which uses them.
 */
public final class AddAddressFragment_MembersInjector implements MembersInjector<AddAddressFragment> {
    public static void injectDialogHelper(AddAddressFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelFactory(AddAddressFragment instance, ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
