package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Assigns the package-private fields of ChangeAddressFragment; this must happen before its
 * onActivityCreated.
 */
public final class ChangeAddressFragment_MembersInjector implements a<ChangeAddressFragment> {
  public static void injectViewModelProvider(ChangeAddressFragment instance,
      d0 viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectDialogManager(ChangeAddressFragment instance,
      DialogHelper dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
