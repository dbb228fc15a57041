package com.raltedor.platformapplication.payment.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

public final class PaymentFragment_MembersInjector implements a<PaymentFragment> {


  /**
   * Writes the package-private fields directly, which is why dialogs and viewModelProvider in
   * PaymentFragment are not private.
   */
  public static void injectDialogs(PaymentFragment instance, DialogHelper dialogs) {
    instance.dialogs = dialogs;
  }

  public static void injectViewModelProvider(PaymentFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
