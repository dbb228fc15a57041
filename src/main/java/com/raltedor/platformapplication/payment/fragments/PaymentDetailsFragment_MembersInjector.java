package com.raltedor.platformapplication.payment.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

public final class PaymentDetailsFragment_MembersInjector implements a<PaymentDetailsFragment> {


  /**
   * Writes straight to the package-private fields of PaymentDetailsFragment. It must run before
   * onActivityCreated uses them.
   */
  public static void injectDialogs(PaymentDetailsFragment instance, DialogHelper dialogs) {
    instance.dialogs = dialogs;
  }

  public static void injectViewModelProvider(PaymentDetailsFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
