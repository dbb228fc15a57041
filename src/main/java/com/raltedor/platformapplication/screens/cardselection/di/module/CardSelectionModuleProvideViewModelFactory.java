package com.raltedor.platformapplication.screens.cardselection.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.factory.ViewModelFactory;
import com.raltedor.platformapplication.cardselection.ui.CardSelectionBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardSelectionModuleProvideViewModelFactory implements Factory<ViewModelProvider> {
  public static ViewModelProvider provideViewModel(CardSelectionBottomSheet fragment,
      ViewModelFactory viewModelFactory) {
    // Dagger rejects null from a provider not marked nullable, so this check throws with that
    // message instead of returning null.
    return Preconditions.checkNotNull(CardSelectionModule.provideViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
