package com.raltedor.platformapplication.features.pages.ui;

import androidx.lifecycle.d0;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Sets SplashPage's package-private injected fields. viewModelProvider must be set before
 * onCreate, which uses it first.
 */
public final class SplashPageMembersInjector implements a<SplashPage> {

    public static void setAppUpdateManager(SplashPage instance, AppUpdateManager appUpdateManager) {
        instance.appUpdateManager = appUpdateManager;
    }

    public static void setNavigator(SplashPage instance, DialogHelper navigator) {
        instance.navigator = navigator;
    }

    public static void setConfig(SplashPage instance, Config config) {
        instance.config = config;
    }

    public static void setViewModelProvider(SplashPage instance, d0 viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
