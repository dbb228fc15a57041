package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Assigns the package-private fields of ChangeDeliveryAddressFragment; this must run before its
 * onActivityCreated uses them.
 */
public final class ChangeDeliveryAddressFragment_MembersInjector
    implements a<ChangeDeliveryAddressFragment> {
  public static void injectViewModelProvider(ChangeDeliveryAddressFragment instance,
      d0 viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectDialogManager(ChangeDeliveryAddressFragment instance,
      DialogHelper dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
