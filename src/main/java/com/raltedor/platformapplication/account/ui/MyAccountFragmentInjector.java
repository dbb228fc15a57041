/*
 * Supplies the single view model provider field of MyAccountFragment from a Dagger provider.
 * injectMembers resolves the provider once per call and assigns the result through the static
 * setter. The fragment needs the field set before onActivityCreated runs.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragmentInjector implements MembersInjector<MyAccountFragment> {
    private final Provider<ViewModelProvider> viewModelProviderProvider;

    public MyAccountFragmentInjector(Provider<ViewModelProvider> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(MyAccountFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    /**
     * This writes the package-private field directly, so it only works from the same package.
     */
    public static void injectViewModelProvider(MyAccountFragment instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
