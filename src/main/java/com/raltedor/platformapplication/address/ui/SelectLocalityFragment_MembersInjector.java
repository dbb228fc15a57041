/*
 * Puts DialogHelper, ViewModelProvider and AppStateHolder into a SelectLocalityFragment by writing
 * its package-private fields. injectMembers asks each provider for a value, in the order dialog
 * helper, view model provider, AppStateHolder, and passes each to a static helper. The helpers can
 * also be called one at a time, for example to set a single field alone.
 */
package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocalityFragment_MembersInjector implements MembersInjector<SelectLocalityFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ViewModelProvider> viewModelFactoryProvider;
    /**
     * Supplies the AppStateHolder that ends up in the fragment's locationHelper field, which
     * watches the search box's text length.
     */
    private final Provider<AppStateHolder> locationHelperProvider;

    public SelectLocalityFragment_MembersInjector(Provider<DialogHelper> dialogHelperProvider, Provider<ViewModelProvider> viewModelFactoryProvider, Provider<AppStateHolder> locationHelperProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.locationHelperProvider = locationHelperProvider;
    }

    @Override
    public void injectMembers(SelectLocalityFragment instance) {
        // Nothing here depends on this order, since each helper only assigns one field.
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLocationHelper(instance, locationHelperProvider.get());
    }

    public static void injectDialogHelper(SelectLocalityFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelFactory(SelectLocalityFragment instance, ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Writes the field directly, so locationHelper in SelectLocalityFragment cannot be private.
     */
    public static void injectLocationHelper(SelectLocalityFragment instance, AppStateHolder locationHelper) {
        instance.locationHelper = locationHelper;
    }
}
