/*
 * Sets the four package-private dependency fields of CategoryFragment from Dagger providers.
 * injectMembers takes one instance from each provider on every call, in a fixed order, and passes
 * it to a static setter. The setters can also be called on their own to set a single field.
 */
package com.raltedor.platformapplication.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragmentInjector implements MembersInjector<CategoryFragment> {
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<Config> configProvider;
    private final Provider<ViewModelProvider> viewModelProviderProvider;
    private final Provider<AppStateHolder> imageConfigProvider;

    /**
     * Only the providers are stored here, so what each injectMembers call receives depends on how
     * each provider is scoped.
     */
    public CategoryFragmentInjector(Provider<DialogHelper> dialogHelperProvider, Provider<Config> configProvider, Provider<ViewModelProvider> viewModelProviderProvider, Provider<AppStateHolder> imageConfigProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.configProvider = configProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
        this.imageConfigProvider = imageConfigProvider;
    }

    @Override
    public void injectMembers(CategoryFragment instance) {
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectConfig(instance, configProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
        injectImageConfig(instance, imageConfigProvider.get());
    }

            /**
             * Writes the field directly, which needs this class to be in the same package as the
             * fragment.
             */
            public static void injectDialogHelper(CategoryFragment instance, DialogHelper dialogHelper) {
                    instance.dialogHelper=dialogHelper;
                      }

    public static void injectConfig(CategoryFragment instance, Config config) {
        instance.config=config;
    }
    public static void injectViewModelProvider(CategoryFragment instance, ViewModelProvider viewModelProvider) {
                     instance.viewModelProvider=viewModelProvider;
         }

    public static void injectImageConfig(CategoryFragment instance, AppStateHolder imageConfig) {
        instance.imageConfig=imageConfig;
    }



}
