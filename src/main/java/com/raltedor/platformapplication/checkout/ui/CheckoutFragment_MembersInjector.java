package com.raltedor.platformapplication.checkout.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

/**
 * Sets the injected fields of {@link CheckoutFragment}.
 */
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
    /**
     * These write straight into the package-private fields of CheckoutFragment, so they must all
     * run before its onViewCreated.
     */
    public static void injectDialogHelper(CheckoutFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectConfig(CheckoutFragment instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelFactory(CheckoutFragment instance, ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
