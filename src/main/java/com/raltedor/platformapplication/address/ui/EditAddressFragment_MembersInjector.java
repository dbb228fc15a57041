package com.raltedor.platformapplication.address.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Assigns the package-private fields of EditAddressFragment before its onActivityCreated reads
 * them.
 */
public final class EditAddressFragment_MembersInjector implements a<EditAddressFragment> {
  public static void injectViewModelProvider(EditAddressFragment instance,
      d0 viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectDialogManager(EditAddressFragment instance,
      DialogHelper dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
