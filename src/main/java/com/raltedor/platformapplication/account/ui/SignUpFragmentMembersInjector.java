/*
 * A Dagger members injector for SignUpFragment2 that assigns its view model factory, dialog helper
 * and AppStateHolder fields from three providers. Each static inject method can also be called
 * alone to set a single field. They write package-private fields, so this class must stay in the
 * fragment's package.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragmentMembersInjector implements MembersInjector<SignUpFragment2> {
  private final Provider<ViewModelProvider> viewModelFactoryProvider;
  private final Provider<DialogHelper> dialogHelperProvider;
  private final Provider<AppStateHolder> colorProviderProvider;

  public SignUpFragmentMembersInjector(Provider<ViewModelProvider> viewModelFactoryProvider, Provider<DialogHelper> dialogHelperProvider, Provider<AppStateHolder> colorProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.colorProviderProvider = colorProviderProvider;
  }

  @Override
  public void injectMembers(SignUpFragment2 instance) {
    // Each call takes one get from every provider. Whether that gives a new object or a shared one
    // depends on the provider. This must run before onActivityCreated, which reads all three
    // fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectColorProvider(instance, colorProviderProvider.get());
  }

  public static void injectViewModelFactory(SignUpFragment2 instance, ViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(SignUpFragment2 instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectColorProvider(SignUpFragment2 instance, AppStateHolder colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
