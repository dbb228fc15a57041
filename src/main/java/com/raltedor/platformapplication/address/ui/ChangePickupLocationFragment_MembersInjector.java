package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.d0;

import g.a;

/**
 * Assigns the provider field of ChangePickupLocationFragment before use.
 */
public final class ChangePickupLocationFragment_MembersInjector
    implements a<ChangePickupLocationFragment> {
  public static void injectViewModelProvider(ChangePickupLocationFragment instance,
      d0 viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
