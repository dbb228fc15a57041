package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Static setters for the package-private fields. The dialog helper, view model provider and
 * AppStateHolder must all be set before onActivityCreated.
 */
public final class SignUpFragmentInjector implements a<SignUpFragment> {
    public static void injectDialogHelper(SignUpFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelProvider(SignUpFragment instance, d0 viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

    public static void injectConfig(SignUpFragment instance, AppStateHolder config) {
        instance.config = config;
    }
}
