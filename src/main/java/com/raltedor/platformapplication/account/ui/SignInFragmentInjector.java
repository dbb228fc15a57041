package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Static setters for the package-private fields. The dialog helper, config and view model provider
 * must all be set before onActivityCreated.
 */
public final class SignInFragmentInjector implements a<SignInFragment> {
    public static void injectDialogHelper(SignInFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectConfig(SignInFragment instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelProvider(SignInFragment instance, d0 viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
