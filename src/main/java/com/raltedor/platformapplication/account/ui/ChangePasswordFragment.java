/*
 * Runs the change-password screen: it inflates the form, binds it to a PasswordViewModel and
 * reacts to the view model's result stream. The injector must set the view model provider and
 * dialog helper before onActivityCreated runs, because that method uses both. onCreateView fills
 * binding first, which the Android lifecycle guarantees. LOADING shows a progress dialog and ERROR
 * closes it and shows the parsed error. SUCCESS closes it and shows an alert whose callback
 * restores the navigation and starts a new stack at the home page.
 */
package com.raltedor.platformapplication.account.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.common.util.ErrorMessageParser;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.customer.viewmodel.PasswordViewModel;
import com.raltedor.platformapplication.databinding.ChangePasswordBinding;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

public class ChangePasswordFragment extends BaseFragment {
    ViewModelProvider viewModelProvider;
    DialogHelper dialogHelper;
    private PasswordViewModel viewModel;
    private ChangePasswordBinding binding;
    private ProgressDialog progressDialog;

    /**
     * The isShowing check makes this a no-op when no dialog was created or it is already closed,
     * so SUCCESS or ERROR arriving without a prior LOADING is harmless.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Instantiates a new Change password fragment.
     *
     * @return the change password fragment
     */
    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    private void showProgressDialog() {
        // Each LOADING status builds a fresh dialog and overwrites the field, so only the latest
        // dialog can be dismissed later.
        progressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.changing_password));
        progressDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from the injected provider, so its scope is set by how that
        // provider was built.
        viewModel = viewModelProvider.get(PasswordViewModel.class);
        // Binding to the view lifecycle owner lets two-way bound LiveData fields update the layout
        // and stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Observing with the view lifecycle owner removes this observer when the view is torn
        // down, so a recreated view does not get duplicate callbacks.
        viewModel.result.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    dismissProgressDialog();
                    // The false argument is passed through to the dialog helper unchanged.
                    // Navigation home happens only in the callback, so it waits until the user
                    // acts on the dialog.
                    dialogHelper.showAlertDialog(context, ResourceUtils.getString(context, R.string.password_successfully_changed), false,
                            () -> {
                                showDrawerAndBottomNav(1, true);
                                startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity), "home");
                            });
                    break;
                case LOADING:
                    showProgressDialog();
                    break;
                case ERROR:
                    dismissProgressDialog();
                    // The raw exception message is turned into display text by ErrorMessageParser
                    // before it is shown.
                    dialogHelper.showErrorDialog(context, ErrorMessageParser.parse(response.e.getMessage()));
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_change_password, container, false);
        return binding.getRoot();
    }
}
