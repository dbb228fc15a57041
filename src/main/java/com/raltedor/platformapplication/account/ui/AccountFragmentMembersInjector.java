/*
 * A Dagger members injector that fills the three @Inject fields of an AccountFragment from its
 * providers. injectMembers calls get once on each provider and passes the value to a static
 * setter. The setters write the fields directly, which works because those fields are
 * package-private and this class is in the same package.
 */
package com.raltedor.platformapplication.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<ViewModelProvider> viewModelFactoryProvider;
  private final Provider<ViewBindings> textHelperProvider;
  private final Provider<DialogHelper> dialogHelperProvider;

  public AccountFragmentMembersInjector(Provider<ViewModelProvider> viewModelFactoryProvider, Provider<ViewBindings> textHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.textHelperProvider = textHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Must finish before onActivityCreated uses viewModelFactory, textHelper and dialogHelper. A
    // provider that returns null leaves its field null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTextHelper(instance, textHelperProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectViewModelFactory(AccountFragment instance, ViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTextHelper(AccountFragment instance, ViewBindings textHelper) {
    instance.textHelper = textHelper;
  }

  public static void injectDialogHelper(AccountFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
