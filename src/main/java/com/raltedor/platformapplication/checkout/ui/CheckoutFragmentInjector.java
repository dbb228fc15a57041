package com.raltedor.platformapplication.checkout.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Fills the fragment's package-private fields. It must run before onActivityCreated, which reads
 * viewModelProvider, dialogHelper, config and imageLoader.
 */
public final class CheckoutFragmentInjector implements a<CheckoutFragment2> {
    public static void injectDialogHelper(CheckoutFragment2 instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectImageLoader(CheckoutFragment2 instance, ViewBindings imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectConfig(CheckoutFragment2 instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelProvider(CheckoutFragment2 instance, d0 viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
