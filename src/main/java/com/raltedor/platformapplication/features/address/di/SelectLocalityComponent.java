/*
 * Injector type for ChangeAddressFragment plus a nested factory type; both extend dagger.android
 * interfaces, adding no members.
 */
package com.raltedor.platformapplication.features.address.di;

import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;

import dagger.android.AndroidInjector;

public interface SelectLocalityComponent extends AndroidInjector<ChangeAddressFragment> {
    interface Builder extends AndroidInjector.Factory<ChangeAddressFragment> {
    }
}
