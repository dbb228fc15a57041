/*
 * Dagger Android injector for NotificationFragment; its nested Builder is the factory that creates
 * it for a given fragment instance.
 */
package com.raltedor.platformapplication.notification.di.component;

import com.raltedor.platformapplication.notification.ui.NotificationFragment;

import dagger.android.AndroidInjector;

public interface NotificationSubcomponent extends AndroidInjector<NotificationFragment> {
    interface Builder extends AndroidInjector.Factory<NotificationFragment> {
    }
}
