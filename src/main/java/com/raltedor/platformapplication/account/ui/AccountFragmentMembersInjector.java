package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Static setters that assign AccountFragment's injected fields directly. Each value is stored as
 * given, with no null check.
 */
public final class AccountFragmentMembersInjector implements a<AccountFragment> {

  public static void injectViewModelFactory(AccountFragment instance, d0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTextHelper(AccountFragment instance, ViewBindings textHelper) {
    instance.textHelper = textHelper;
  }

  public static void injectDialogHelper(AccountFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
