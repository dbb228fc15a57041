/*
 * Supplies SplashPage's four package-visible fields (update manager, navigator, config, view-model
 * provider) from Dagger providers. injectMembers takes one value from each provider on every call.
 */
package com.raltedor.platformapplication.features.pages.ui;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each Provider decides through its binding whether get() returns a shared or a new instance.
 */
public final class SplashPageMembersInjector implements MembersInjector<SplashPage> {
    private final Provider<AppUpdateManager> appUpdateManagerProvider;
    private final Provider<DialogHelper> navigatorProvider;
    private final Provider<Config> configProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    public SplashPageMembersInjector(Provider<AppUpdateManager> appUpdateManagerProvider, Provider<DialogHelper> navigatorProvider, Provider<Config> configProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.configProvider = configProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    /**
     * Must run before SplashPage reads these fields; DaggerAppCompatActivity does this inside
     * super.onCreate.
     */
    @Override
    public void injectMembers(SplashPage instance) {
        setAppUpdateManager(instance, appUpdateManagerProvider.get());
        setNavigator(instance, navigatorProvider.get());
        setConfig(instance, configProvider.get());
        setViewModelProvider(instance, viewModelProviderProvider.get());
    }

    /**
     * The static setters work without an injector instance, and they need the target fields to
     * stay non-private.
     */
    public static void setAppUpdateManager(SplashPage instance, AppUpdateManager appUpdateManager) {
        instance.appUpdateManager = appUpdateManager;
    }

    public static void setNavigator(SplashPage instance, DialogHelper navigator) {
        instance.navigator = navigator;
    }

    public static void setConfig(SplashPage instance, Config config) {
        instance.config = config;
    }

    public static void setViewModelProvider(SplashPage instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
