/*
 * Injector type for SelectLocalityFragment plus a nested factory type; both extend dagger.android
 * interfaces, adding no members.
 */
package com.raltedor.platformapplication.features.address.di;

import com.raltedor.platformapplication.address.ui.SelectLocalityFragment;

import dagger.android.AndroidInjector;

public interface OrderComponent extends AndroidInjector<SelectLocalityFragment> {
    interface Builder extends AndroidInjector.Factory<SelectLocalityFragment> {
    }
}
