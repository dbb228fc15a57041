package com.raltedor.platformapplication.notification.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;

/**
 * Builds the notification screen's ViewModelProvider from the shared ViewModelFactory.
 */
public abstract class NotificationModule {
    /**
     * Returns a new ViewModelProvider on every call; package-private, so only this package can reach it.
     */
    static ViewModelProvider provideViewModel(NotificationFragment notificationFragment, ViewModelFactory viewModelFactory) {
        return  new ViewModelProvider(notificationFragment, viewModelFactory);
    }
}
