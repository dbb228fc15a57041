/*
 * A Dagger members injector for OrderListingFragment that fills its view model factory and dialog
 * helper. injectMembers takes one value from each provider per call and passes it to the static
 * setters. Those setters write the fields directly, which is why the fragment's fields are
 * package-visible. Injection must happen before the fragment's onActivityCreated, which
 * dereferences both fields.
 */
package com.raltedor.platformapplication.order.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListingFragment_MembersInjector implements MembersInjector<OrderListingFragment> {
    private final Provider<ViewModelProvider> viewModelFactoryProvider;
    private final Provider<DialogHelper> dialogHelperProvider;

    public OrderListingFragment_MembersInjector(Provider<ViewModelProvider> viewModelFactoryProvider, Provider<DialogHelper> dialogHelperProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    @Override
    public void injectMembers(OrderListingFragment instance) {
        setViewModelFactory(instance, viewModelFactoryProvider.get());
        setDialogHelper(instance, dialogHelperProvider.get());
    }

    public static void setViewModelFactory(OrderListingFragment instance,
                                           ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setDialogHelper(OrderListingFragment instance,
                                       DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }
}
