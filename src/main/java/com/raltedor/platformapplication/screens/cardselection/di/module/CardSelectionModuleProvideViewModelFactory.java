/*
 * Supplies the card selection ViewModelProvider on demand. Each get call takes the bottom sheet
 * and a ViewModelFactory from their providers and routes them through the static provideViewModel.
 * That method delegates to CardSelectionModule and passes the result through
 * Preconditions.checkNotNull, so a null never reaches the injected field.
 */
package com.raltedor.platformapplication.screens.cardselection.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.viewmodel.ViewModelFactory;
import com.raltedor.platformapplication.cardselection.ui.CardSelectionBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardSelectionModuleProvideViewModelFactory implements Factory<ViewModelProvider> {
  private final Provider<CardSelectionBottomSheet> fragmentProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CardSelectionModuleProvideViewModelFactory(Provider<CardSelectionBottomSheet> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are queried on every call, so a new ViewModelProvider is created each time.
    return provideViewModel(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static ViewModelProvider provideViewModel(CardSelectionBottomSheet fragment,
      ViewModelFactory viewModelFactory) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(CardSelectionModule.provideViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
