/*
 * Sets ThankYouFragment's navigator and view-model provider from Dagger providers; injectMembers
 * takes one value from each on every call.
 */
package com.raltedor.platformapplication.features.pages.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThankYouFragmentMembersInjector implements MembersInjector<ThankYouFragment> {
    private final Provider<DialogHelper> navigatorProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    public ThankYouFragmentMembersInjector(Provider<DialogHelper> navigatorProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
        this.navigatorProvider = navigatorProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    /**
     * Must run before onActivityCreated, which uses viewModelProvider to get the view model.
     */
    @Override
    public void injectMembers(ThankYouFragment instance) {
        setNavigator(instance, navigatorProvider.get());
        setViewModelProvider(instance, viewModelProviderProvider.get());
    }

    /**
     * Static setters work without an injector instance and need the target fields to stay
     * non-private.
     */
    public static void setNavigator(ThankYouFragment instance, DialogHelper navigator) {
        instance.navigator = navigator;
    }

    public static void setViewModelProvider(ThankYouFragment instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
