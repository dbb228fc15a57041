/*
 * Injector type for ChangeDeliveryAddressFragment plus a nested factory type; both only extend
 * dagger.android interfaces, adding no members.
 */
package com.raltedor.platformapplication.features.address.di;

import com.raltedor.platformapplication.address.ui.ChangeDeliveryAddressFragment;

import dagger.android.AndroidInjector;

public interface AddressPageComponent extends AndroidInjector<ChangeDeliveryAddressFragment> {
    interface Builder extends AndroidInjector.Factory<ChangeDeliveryAddressFragment> {
    }
}
