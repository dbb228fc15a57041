/*
 * Injector type for AddAddressFragment plus a nested factory type; both extend dagger.android
 * interfaces and add nothing.
 */
package com.raltedor.platformapplication.features.address.di;

import com.raltedor.platformapplication.address.ui.AddAddressFragment;

import dagger.android.AndroidInjector;

public interface AddAddressComponent extends AndroidInjector<AddAddressFragment> {
    interface Builder extends AndroidInjector.Factory<AddAddressFragment> {
    }
}
