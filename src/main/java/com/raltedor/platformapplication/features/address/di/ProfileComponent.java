/*
 * Injector type for ChangePickupLocationFragment plus a nested factory type; both only extend
 * dagger.android interfaces, adding no members.
 */
package com.raltedor.platformapplication.features.address.di;

import com.raltedor.platformapplication.address.ui.ChangePickupLocationFragment;

import dagger.android.AndroidInjector;

public interface ProfileComponent extends AndroidInjector<ChangePickupLocationFragment> {

    interface Builder extends AndroidInjector.Factory<ChangePickupLocationFragment> {
    }
}
