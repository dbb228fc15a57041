package com.raltedor.platformapplication.order.ui;

import androidx.lifecycle.d0;

import g.a;

/**
 * Sets InvoiceFragment's package-private viewModelFactory; this must happen before onViewCreated.
 */
public final class InvoiceFragmentMembersInjector implements a<InvoiceFragment> {
  private final j.a.a<d0> viewModelFactoryProvider;

  public InvoiceFragmentMembersInjector(j.a.a<d0> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the field can be set without building an injector.
   */
  public static void injectViewModelFactory(
      InvoiceFragment instance, d0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
