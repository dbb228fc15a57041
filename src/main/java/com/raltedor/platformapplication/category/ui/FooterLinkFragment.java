/*
 * Shows one footer link page. newInstance stores the FooterLink in the arguments under
 * "footerObj", and onCreate reads it back. onActivityCreated hands the link to NavDrawerViewModel
 * and observes linkResponse. Loading shows a progress dialog; success dismisses it and puts the
 * view model's title in titleText; error dismisses it and shows a parsed message through
 * DialogHelper. The binding from onCreateView and both injected fields must exist before
 * onActivityCreated.
 */
package com.raltedor.platformapplication.category.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.databinding.SingleTextBaseBinding;
import com.raltedor.platformapplication.features.navdrawer.viewmodel.NavDrawerViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ErrorMessageParser;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

public class FooterLinkFragment extends BaseFragment {
    ViewModelProvider viewModelProvider;
    SingleTextBaseBinding binding;
    DialogHelper dialogHelper;
    NavDrawerViewModel viewModel;
    FooterLink footerLink;
    ProgressDialog progressDialog;

    /**
     * The guard lets this run when no dialog was created or the dialog is already closed.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static FooterLinkFragment newInstance(FooterLink footerLink) {
        FooterLinkFragment fragment = new FooterLinkFragment();
        Bundle bundle = new Bundle();
        // putSerializable requires FooterLink to be Serializable. Arguments are restored with the
        // fragment, so onCreate can read the link again after recreation.
        bundle.putSerializable("footerObj", footerLink);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showProgress() {

        // Each call builds a new dialog and overwrites the field. context is inherited from
        // BaseFragment, since this class does not declare it.
        progressDialog = dialogHelper
                .createProgressDialog(context, ResourceUtils.getString(context, R.string.loading_desc));
        progressDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(NavDrawerViewModel.class);
        binding.setFragment(this);
        // footerLink stays null here when the arguments lacked it.
        viewModel.setFooterLink(footerLink);

        viewModel.linkResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showProgress();
                    break;
                case SUCCESS:
                    dismissProgress();
                    binding.titleText.setText(viewModel.getTitle());
                    break;
                case ERROR:
                    dismissProgress();
                    // In the ERROR state, response.e is dereferenced, and its message goes through
                    // ErrorMessageParser before it is shown.
                    dialogHelper.showError(context, ErrorMessageParser.parse(response.e.getMessage()));
                    break;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing bundle or missing key leaves footerLink null, and that null is passed on to
        // the view model.
        if (bundle != null && bundle.getSerializable("footerObj") != null) {
            footerLink = (FooterLink) bundle.getSerializable("footerObj");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_footer, container, false);
        return binding.getRoot();
    }
}
