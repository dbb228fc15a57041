package com.raltedor.platformapplication.payment.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.PaymentDetailRowBindingModel_;
import com.raltedor.platformapplication.databinding.ActivityPaymentDetailsBinding;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;
import com.raltedor.platformapplication.features.payment.viewmodel.PaymentDetailsViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import org.json.JSONObject;

/**
 * a fragment which holds all the {@link PaymentDetail} and also holds a pay button.
 */
public class PaymentDetailsFragment extends BaseFragment implements EpoxyCallbacks {
    /**
     * Assigned by PaymentDetailsFragment_MembersInjector before onActivityCreated reads them.
     */
    DialogHelper dialogs;
    ViewModelProvider viewModelProvider;
    private Dialog loadingDialog;
    private PaymentDetailsViewModel viewModel;
    private ActivityPaymentDetailsBinding binding;
    /**
     * Set by newInstance, which also keeps it in the arguments for a fragment recreated by the
     * system.
     */
    private Order order;

    /**
     * Does nothing when no loading dialog has been created yet.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * an method which is called to create new instance of this fragment
     *
     * @param order to get the details like which order to pay the details
     * @return PaymentDetailsFragment;
     */
    public static PaymentDetailsFragment newInstance(Order order) {
        PaymentDetailsFragment fragment = new PaymentDetailsFragment();
        fragment.order = order;
        Bundle arguments = new Bundle();
        arguments.putSerializable("order", order);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Each call dismisses any earlier dialog before creating a new one and keeping its reference.
     */
    private void showLoadingDialog(String message) {
        dismissLoadingDialog();
        loadingDialog = dialogs.createLoadingDialog(context, message);
        loadingDialog.show();
    }
    /**
     * it is called when we click on the pay now button
     */
    public void payOrder() {
        viewModel.pay(order);
    }

    /**
     * All the initializations of this fragment are done in this method.
     * @param savedInstanceState Bundle containing data
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (order == null) order = (Order) requireArguments().getSerializable("order");
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setOrder(order);
        viewModel = viewModelProvider.get(PaymentDetailsViewModel.class);
        getLifecycle().addObserver(viewModel);
        // The view model gets the order before the list is built, because the model builder reads
        // it back through getOrder.
        viewModel.setOrder(order);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Builds one row per payment detail, keyed by its id. Every row's pay button pays the
        // whole order through payOrder.
        binding.recyclerView.buildModelsWith(controller -> {
            Order orderNew = viewModel.getOrder();
            if (orderNew != null) {
                for (PaymentDetail p : orderNew.getPaymentDetails()) {
                    new PaymentDetailRowBindingModel_().id(p.id).paymentDetail(p).order(orderNew).payNow(v -> payOrder()).addTo(controller);
                }
            }
        });
        viewModel.paymentResponse.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                switch (response.status) {
                    case LOADING:
                        showLoadingDialog(ResourceUtils.getString(context, R.string.please_wait));
                        break;
                    case SUCCESS:
                        dismissLoadingDialog();
                        // response.data must be a JSONObject here, or the cast throws
                        // ClassCastException. It is handed on as a string and parsed again by
                        // PaymentFragment.
                        JSONObject jsonObject = (JSONObject) response.data;
                        replaceFragment(PaymentFragment.newInstance(jsonObject.toString()), "payment", true);
                        break;
                    case ERROR:
                        dismissLoadingDialog();
                        dialogs.showMessage(context, response.e.getMessage());
                    default:
                        break;
                }
            }
        });
        // The payment screen hands its result back here; the order is then shown as the shop holds it.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, (requestKey, result) -> viewModel.reloadOrder());
        viewModel.reloadedOrder.observe(getViewLifecycleOwner(), reloaded -> {
            order = reloaded;
            binding.setOrder(reloaded);
            binding.recyclerView.requestModelBuild();
        });
    }

    /**
     *  Lifecycle callbacks  onCreateView
     * @param inflater layout inflater
     * @param container ViewGroup
     * @param savedInstanceState data
     * @return View : Inflating xml view and bind data to it
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_payment_details, container, false);
        return binding.getRoot();
    }

}
