package com.raltedor.platformapplication.cardselection.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class CardSelectionBottomSheetMembersInjector implements MembersInjector<CardSelectionBottomSheet> {
  public static void injectViewModelProvider(CardSelectionBottomSheet instance,
      ViewModelProvider viewModelProvider) {
    // The field is assigned directly, so it must stay non-private and in this package for this to
    // compile.
    instance.viewModelProvider = viewModelProvider;
  }
}
