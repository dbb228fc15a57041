package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Assigns injected dependencies straight into the fragment's package-private fields. Both setters
 * must run before onActivityCreated.
 */
public final class ChangePasswordFragmentInjector implements a<ChangePasswordFragment> {
    public static void injectDialogHelper(ChangePasswordFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelProvider(ChangePasswordFragment instance, d0 viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
