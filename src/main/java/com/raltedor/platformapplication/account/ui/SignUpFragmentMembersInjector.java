package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Static setters that write SignUpFragment2's package-private injected fields, including
 * colorProvider, whose theme colour tints the sign-in text.
 */
public final class SignUpFragmentMembersInjector implements a<SignUpFragment2> {

  public static void injectViewModelFactory(SignUpFragment2 instance, d0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(SignUpFragment2 instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectColorProvider(SignUpFragment2 instance, AppStateHolder colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
