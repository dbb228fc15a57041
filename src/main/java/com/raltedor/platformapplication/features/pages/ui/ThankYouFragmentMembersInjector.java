package com.raltedor.platformapplication.features.pages.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Sets ThankYouFragment's injected fields. viewModelProvider must be set before onActivityCreated
 * uses it.
 */
public final class ThankYouFragmentMembersInjector implements a<ThankYouFragment> {

    public static void setNavigator(ThankYouFragment instance, DialogHelper navigator) {
        instance.navigator = navigator;
    }

    public static void setViewModelProvider(ThankYouFragment instance, d0 viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
