/*
 * Sets the dialog helper and view model provider of a PaymentFragment from Dagger Providers; the
 * fragment uses the provider in onActivityCreated and the helper for web view errors and the
 * cancel confirmation.
 */
package com.raltedor.platformapplication.payment.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<DialogHelper> dialogsProvider;
  private final Provider<ViewModelProvider> viewModelProviderProvider;

  public PaymentFragment_MembersInjector(Provider<DialogHelper> dialogsProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
    this.dialogsProvider = dialogsProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Must run before onActivityCreated, which calls viewModelProvider.get; a field left null
    // there would throw a NullPointerException.
    injectDialogs(instance, dialogsProvider.get());
    injectViewModelProvider(instance, viewModelProviderProvider.get());
  }


  public static void injectDialogs(PaymentFragment instance, DialogHelper dialogs) {
    instance.dialogs = dialogs;
  }

  public static void injectViewModelProvider(PaymentFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
