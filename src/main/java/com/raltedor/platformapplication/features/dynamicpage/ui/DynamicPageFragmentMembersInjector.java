package com.raltedor.platformapplication.features.dynamicpage.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

public final class DynamicPageFragmentMembersInjector
        implements a<DynamicPageFragment> {
    public static void injectDialogs(DynamicPageFragment instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectConfig(DynamicPageFragment instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelFactory(DynamicPageFragment instance,
                                              d0 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
