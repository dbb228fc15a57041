package com.raltedor.platformapplication.screens.search.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

public final class SearchPageFragment_MembersInjector implements a<SearchPageFragment> {

    /**
     * These static setters write the package-private fields directly. dialogs, config and
     * viewModelProvider must all be set before onActivityCreated reads them.
     */
    public static void injectDialogs(SearchPageFragment instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectConfig(SearchPageFragment instance, Config config) {
        instance.config = config;
    }

    public static void injectViewModelProvider(SearchPageFragment instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
