package com.raltedor.platformapplication.notification.di.module;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.di.ViewModelFactory;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;

/**
 * Builds the notification screen's d0 from the shared ViewModelFactory.
 */
public abstract class NotificationModule {
    /**
     * Returns a new d0 on every call; package-private, so only this package can reach it.
     */
    static d0 provideViewModel(NotificationFragment notificationFragment, ViewModelFactory viewModelFactory) {
        return  new d0(notificationFragment, viewModelFactory);
    }
}
