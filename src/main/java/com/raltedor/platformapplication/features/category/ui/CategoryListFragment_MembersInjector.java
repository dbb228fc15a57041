package com.raltedor.platformapplication.features.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Static setters that assign the injected dependencies straight to CategoryListFragment's
 * package-private fields.
 */
public final class CategoryListFragment_MembersInjector implements a<CategoryListFragment> {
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
