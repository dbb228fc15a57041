package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Static setters that write ForgotPasswordFragment2's package-private injected fields. Values are
 * stored as given.
 */
public final class ForgotPasswordFragmentMembersInjector implements a<ForgotPasswordFragment2> {

  public static void injectViewModelFactory(
      ForgotPasswordFragment2 instance, d0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(ForgotPasswordFragment2 instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
