/*
 * Sets the fragment's three package-visible fields from providers, one call per field. The static
 * setters can also be called on their own to set a single field.
 */
package com.raltedor.platformapplication.features.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  private final Provider<DialogHelper> appViewProvider;
  private final Provider<ViewBindings> bindingAdaptersProvider;
  private final Provider<ViewModelProvider> viewModelFactoryProvider;

  public CategoryListFragment_MembersInjector(Provider<DialogHelper> appViewProvider, Provider<ViewBindings> bindingAdaptersProvider, Provider<ViewModelProvider> viewModelFactoryProvider) {
    this.appViewProvider = appViewProvider;
    this.bindingAdaptersProvider = bindingAdaptersProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Calls each provider once per injection and assigns the result, so each injected instance gets
   * whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(CategoryListFragment instance) {
    injectAppView(instance, appViewProvider.get());
    injectBindingAdapters(instance, bindingAdaptersProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which is why the fragment fields are package-visible rather than
   * private.
   */
  public static void injectAppView(CategoryListFragment instance, DialogHelper appView) {
    instance.appView = appView;
  }

  public static void injectBindingAdapters(CategoryListFragment instance, ViewBindings bindingAdapters) {
    instance.bindingAdapters = bindingAdapters;
  }

  public static void injectViewModelFactory(CategoryListFragment instance, ViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
