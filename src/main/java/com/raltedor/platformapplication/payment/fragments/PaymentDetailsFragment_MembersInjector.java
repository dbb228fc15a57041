/*
 * Fills the two package-visible fields of a PaymentDetailsFragment from Dagger Providers: the
 * dialog helper used for the loading and error dialogs, and the view model provider used to obtain
 * its view model.
 */
package com.raltedor.platformapplication.payment.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  private final Provider<DialogHelper> dialogsProvider;
  private final Provider<ViewModelProvider> viewModelProviderProvider;

  public PaymentDetailsFragment_MembersInjector(Provider<DialogHelper> dialogsProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
    this.dialogsProvider = dialogsProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    // Both fields must be set before onActivityCreated runs, since that method calls
    // viewModelProvider.get at once. Each call asks its Provider anew, so whether instances are
    // shared depends on that Provider's scope.
    injectDialogs(instance, dialogsProvider.get());
    injectViewModelProvider(instance, viewModelProviderProvider.get());
  }


  public static void injectDialogs(PaymentDetailsFragment instance, DialogHelper dialogs) {
    instance.dialogs = dialogs;
  }

  public static void injectViewModelProvider(PaymentDetailsFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
