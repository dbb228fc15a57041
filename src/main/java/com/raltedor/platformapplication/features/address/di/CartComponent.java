/*
 * Injector type for EditAddressFragment plus a nested factory type; both extend dagger.android
 * interfaces and add nothing.
 */
package com.raltedor.platformapplication.features.address.di;

import com.raltedor.platformapplication.address.ui.EditAddressFragment;

import dagger.android.AndroidInjector;

public interface CartComponent extends AndroidInjector<EditAddressFragment> {
    interface Builder extends AndroidInjector.Factory<EditAddressFragment> {
    }
}
