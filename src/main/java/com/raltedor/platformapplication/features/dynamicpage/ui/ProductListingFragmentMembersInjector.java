package com.raltedor.platformapplication.features.dynamicpage.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

public final class ProductListingFragmentMembersInjector
        implements a<ProductListingFragment> {
    public static void injectDialogs(ProductListingFragment instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectConfig(ProductListingFragment instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelFactory(ProductListingFragment instance, d0 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
