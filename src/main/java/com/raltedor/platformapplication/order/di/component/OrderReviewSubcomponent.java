/*
 * Dagger Android injector targeting RescheduleDialog, with a nested Builder serving as its
 * factory.
 */
package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.RescheduleDialog;

import dagger.android.AndroidInjector;

public interface OrderReviewSubcomponent extends AndroidInjector<RescheduleDialog> {
    interface Builder extends AndroidInjector.Factory<RescheduleDialog> {
    }
}
