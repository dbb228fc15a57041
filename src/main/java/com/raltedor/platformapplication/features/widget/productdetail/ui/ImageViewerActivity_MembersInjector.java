/*
 * Performs field injection for ImageViewerActivity. It holds one provider per dependency, and on
 * each injectMembers call it asks the providers for values and writes them into the given
 * instance.
 */
package com.raltedor.platformapplication.features.widget.productdetail.ui;

import com.raltedor.platformapplication.common.util.AppStateHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

//this class is used to inject dependency on the activity
public final class ImageViewerActivity_MembersInjector implements MembersInjector<ImageViewerActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AppStateHolder> viewUtilsProvider;

    public ImageViewerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppStateHolder> viewUtilsProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewUtilsProvider = viewUtilsProvider;
    }

    public static MembersInjector<ImageViewerActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppStateHolder> viewUtilsProvider) {
        return new ImageViewerActivity_MembersInjector(androidInjectorProvider, viewUtilsProvider);
    }

    /**
     * Assigns the field directly, which only compiles because viewUtils is package-private and
     * this class is in the same package.
     */
    public static void injectViewUtils(ImageViewerActivity instance, AppStateHolder viewUtils) {
        instance.viewUtils = viewUtils;
    }

    @Override
    public void injectMembers(ImageViewerActivity instance) {
        // The base fragment's Android injector is filled in first and this class's own field
        // second; every call queries the providers again.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewUtils(instance, viewUtilsProvider.get());
    }
}
