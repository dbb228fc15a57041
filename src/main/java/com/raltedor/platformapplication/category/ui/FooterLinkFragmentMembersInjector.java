package com.raltedor.platformapplication.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

/**
 * Assigns the fields directly, so dialogHelper and viewModelProvider must stay non-private and in
 * this package.
 */
public final class FooterLinkFragmentMembersInjector implements MembersInjector<FooterLinkFragment> {
  public static void injectDialogHelper(FooterLinkFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectViewModelProvider(FooterLinkFragment instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
