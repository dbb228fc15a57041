package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.d0;

import g.a;

/**
 * Sets the only injected dependency, which must be in place before onActivityCreated.
 */
public final class MyAccountFragmentInjector implements a<MyAccountFragment> {
    public static void injectViewModelProvider(MyAccountFragment instance, d0 viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
