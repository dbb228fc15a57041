package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

/**
 * Static setters fill the package-private fields. They must be set before onActivityCreated(),
 * which reads viewModelFactory and locationHelper. dialogHelper is needed once progress or errors
 * show.
 */
public final class SelectLocalityFragment_MembersInjector implements MembersInjector<SelectLocalityFragment> {
    public static void injectDialogHelper(SelectLocalityFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewModelFactory(SelectLocalityFragment instance, ViewModelProvider viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLocationHelper(SelectLocalityFragment instance, AppStateHolder locationHelper) {
        instance.locationHelper = locationHelper;
    }
}
