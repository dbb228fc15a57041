package com.raltedor.platformapplication.di.component;

import android.app.Application;

import com.raltedor.platformapplication.PlatformApplication;

import dagger.android.AndroidInjector;

/**
 * The application's component: it injects the application, and through the application's
 * DispatchingAndroidInjector every activity, fragment, dialog and service.
 */
public interface AppComponent extends AndroidInjector<PlatformApplication> {
    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
