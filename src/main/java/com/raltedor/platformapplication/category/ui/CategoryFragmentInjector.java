package com.raltedor.platformapplication.category.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Static setters fill CategoryFragment's package-visible fields. They must run before
 * onActivityCreated, which reads viewModelProvider, config, dialogHelper and imageConfig.
 */
public final class CategoryFragmentInjector implements a<CategoryFragment> {

            public static void injectDialogHelper(CategoryFragment instance, DialogHelper dialogHelper) {
                    instance.dialogHelper=dialogHelper;
                      }

    public static void injectConfig(CategoryFragment instance, Config config) {
        instance.config=config;
    }
    public static void injectViewModelProvider(CategoryFragment instance, d0 viewModelProvider) {
                     instance.viewModelProvider=viewModelProvider;
         }

    public static void injectImageConfig(CategoryFragment instance, AppStateHolder imageConfig) {
        instance.imageConfig=imageConfig;
    }



}
