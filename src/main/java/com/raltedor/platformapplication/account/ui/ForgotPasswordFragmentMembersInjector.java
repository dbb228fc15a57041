/*
 * A Dagger members injector for ForgotPasswordFragment2 that fills its viewModelFactory and
 * dialogHelper fields from two providers. Both fields are package-private, so the static setters
 * in this same package can write them directly.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragmentMembersInjector implements MembersInjector<ForgotPasswordFragment2> {
  private final Provider<ViewModelProvider> viewModelFactoryProvider;
  private final Provider<DialogHelper> dialogHelperProvider;

  public ForgotPasswordFragmentMembersInjector(Provider<ViewModelProvider> viewModelFactoryProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordFragment2 instance) {
    // Must complete before the fragment's onActivityCreated, which uses both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectViewModelFactory(
      ForgotPasswordFragment2 instance, ViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(ForgotPasswordFragment2 instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
