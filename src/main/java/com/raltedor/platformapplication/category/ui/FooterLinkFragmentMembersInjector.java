/*
 * Fills FooterLinkFragment's dialogHelper and viewModelProvider fields. injectMembers takes one
 * value from each provider and passes them to the static setters, dialogHelper first, and the
 * setters assign the package-visible fields directly.
 */
package com.raltedor.platformapplication.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FooterLinkFragmentMembersInjector implements MembersInjector<FooterLinkFragment> {
  private final Provider<DialogHelper> dialogHelperProvider;
  private final Provider<ViewModelProvider> viewModelProviderProvider;

  public FooterLinkFragmentMembersInjector(Provider<DialogHelper> dialogHelperProvider, Provider<ViewModelProvider> viewModelProviderProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(FooterLinkFragment instance) {
    // Both fields must be set before onActivityCreated. That method calls viewModelProvider
    // directly and registers an observer that calls dialogHelper on loading and error.
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectViewModelProvider(instance, viewModelProviderProvider.get());
  }

  public static void injectDialogHelper(FooterLinkFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectViewModelProvider(FooterLinkFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
