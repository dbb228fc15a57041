/*
 * Dagger members injector for the checkout fragment: it sets the fragment's four package-private
 * fields from providers supplied at construction. Each provider's get() is called once per
 * injectMembers call. The static helpers set a single field each. Injection must happen before
 * onActivityCreated, which uses viewModelProvider.
 */
package com.raltedor.platformapplication.checkout.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutFragmentInjector implements MembersInjector<CheckoutFragment2> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ViewBindings> imageLoaderProvider;
    private final Provider<Config> configProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    /**
     * Stores the four providers without calling them. Values are only fetched later, during
     * injection.
     */
    public CheckoutFragmentInjector(Provider<DialogHelper> dialogHelperProvider, Provider<ViewBindings> imageLoaderProvider, Provider<Config> configProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.configProvider = configProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    /**
     * Sets the dialog helper, image loader, config and view-model provider in that order, one
     * get() call each.
     */
    @Override
    public void injectMembers(CheckoutFragment2 instance) {
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectConfig(instance, configProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    public static void injectDialogHelper(CheckoutFragment2 instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectImageLoader(CheckoutFragment2 instance, ViewBindings imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectConfig(CheckoutFragment2 instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelProvider(CheckoutFragment2 instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
