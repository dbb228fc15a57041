/*
 * Fills CardSelectionBottomSheet's viewModelProvider field. injectMembers takes one value from the
 * provider and hands it to the static setter, which writes the package-visible field directly.
 */
package com.raltedor.platformapplication.cardselection.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardSelectionBottomSheetMembersInjector implements MembersInjector<CardSelectionBottomSheet> {
  private final Provider<ViewModelProvider> viewModelProviderProvider;

  public CardSelectionBottomSheetMembersInjector(Provider<ViewModelProvider> viewModelProviderProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(CardSelectionBottomSheet instance) {
    // A new get call is made on each injection, so each instance receives whatever the provider
    // returns at that moment.
    injectViewModelProvider(instance, viewModelProviderProvider.get());
  }

  public static void injectViewModelProvider(CardSelectionBottomSheet instance,
      ViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
