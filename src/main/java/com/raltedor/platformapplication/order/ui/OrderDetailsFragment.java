/*
 * Shows one order's details, found by a reference number passed in the arguments. In
 * onActivityCreated it obtains a BaseOrderViewModel owned by this fragment, starts loading the
 * order, and observes three LiveData streams. The order stream fills the binding and a carousel of
 * progress steps. loadState swaps between a shimmer placeholder and the summary, and refreshState
 * shows a progress dialog for cancellation. Two click listeners open the invoice or payment
 * details screen with the order value current at tap time, and without a reference number the
 * fragment shows an alert and pops itself off the back stack.
 */
package com.raltedor.platformapplication.order.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.OrderStateBindingModel_;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.databinding.OrderDetailBinding;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.viewmodel.BaseOrderViewModel;
import com.raltedor.platformapplication.model.OrderStateHolder;
import com.raltedor.platformapplication.payment.fragments.PaymentDetailsFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends BaseFragment {
    Config config;
    ViewModelProvider viewModelFactory;
    /**
     * Injected helper used for the progress dialog, errors, messages and the missing-order alert.
     */
    DialogHelper dialogHelper;

    private OrderDetailBinding binding;

    /**
     * Created on each refreshState LOADING and dismissed on the next SUCCESS or ERROR.
     */
    private ProgressDialog progressDialog;

    private BaseOrderViewModel viewModel;

    /**
     * The placeholder becomes INVISIBLE rather than GONE, so it keeps its space in the layout,
     * while showLoading removes the summary from the layout entirely.
     */
    private void showContent() {
        binding.shimmerLayout.setVisibility(View.INVISIBLE);
        binding.summaryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the reference number under the key that onActivityCreated checks; the two literals
     * must stay identical.
     */
    public static OrderDetailsFragment newInstance(String orderReferenceNumber) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        String ORDER_REF_KEY = "order_reference_number";
        args.putString(ORDER_REF_KEY, orderReferenceNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoading() {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.summaryLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments become an empty bundle, which sends control to the alert branch below.
        if (arguments == null) {
            arguments = new Bundle();
        }
        String ORDER_REF_KEY = "order_reference_number";
        if (arguments.containsKey(ORDER_REF_KEY)) {
            String orderReferenceNumber = arguments.getString(ORDER_REF_KEY);
            viewModel = viewModelFactory.get(BaseOrderViewModel.class);
            // Bind the view model and the lifecycle owner
            binding.setViewModel(viewModel);
            binding.setLifecycleOwner(getViewLifecycleOwner());

            binding.setClickListener(view -> {
                showBackAndHideBottomNav(true);
                // Reads the order value at tap time, which is null if the order has not loaded
                // yet.
                replaceFragment(InvoiceFragment.newInstance(viewModel.order.getValue()),
                        "invoice", true);
            });

            binding.setCommentsListener(view -> {
                showBackAndHideBottomNav(true);
                replaceFragment(PaymentDetailsFragment.newInstance(viewModel.order.getValue()),
                        "paymentDetails", true);
            });
            // Loaded each time the view is made, so a return from paying shows the order as it is now.
            viewModel.loadOrder(orderReferenceNumber);
            viewModel.order.observe(getViewLifecycleOwner(), order -> {
                binding.setOrder(order);
                Order.Status status = order.getStatus();
                List<OrderStateHolder> stateHolders;
                // Delivery orders use the delivery step list; every other delivery type uses the
                // pickup list.
                if (order.getDeliveryType() == DeliveryType.DELIVERY) {
                    stateHolders = OrderStateHolder.getDeliveryList(status);
                } else {
                    stateHolders = OrderStateHolder.getPickupList(status);
                }
                List<OrderStateBindingModel_> models = new ArrayList<>();
                for (int i = 0; i < stateHolders.size(); i++) {
                    // The lambda needs an effectively final copy of the loop index, because i
                    // itself changes on each iteration.
                    final int temp = i;
                    final List<OrderStateHolder> temp1 = stateHolders;
                    models.add(new OrderStateBindingModel_()
                            .id(stateHolders.get(i).text)
                            // First and last steps take half the span, the others the full span
                            .spanSizeOverride((totalSpanCount, position, itemCount) -> {
                                // With a span count of 4 and five steps, indexes 0 and 4 take 2
                                // spans and indexes 1 to 3 take 4; the position argument is
                                // ignored in favour of the captured index.
                                if (temp == 0 || temp == temp1.size() - 1) return totalSpanCount / 2;
                                return totalSpanCount;
                            })
                            .isFirst(i == 0)
                            .isLast(i == stateHolders.size() - 1)
                            .completed(stateHolders.get(i).completed)
                            .orderText(stateHolders.get(i).text)
                            .iconSelected(stateHolders.get(i).iconSelected)
                            .iconUnselected(stateHolders.get(i).iconUnselected)
                    );
                }
                binding.commentsBinding.carousel.setModels(models);
                // A value of 3.1 shows three full steps plus a sliver of the next one, which
                // signals that the carousel scrolls.
                binding.commentsBinding.carousel.setNumViewsToShowOnScreen((float) 3.1);
                binding.commentsBinding.carousel.setClipToPadding(true);
                binding.commentsBinding.carousel.setItemSpacingDp(0);
                binding.commentsBinding.carousel.setPaddingDp(0);
            });
            viewModel.loadState.observe(getViewLifecycleOwner(), response -> {
                switch (response.status) {

                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        showContent();
                        break;
                    // An error during loading removes this screen after showing the message, which
                    // returns the user to the previous fragment.
                    case ERROR:
                        showContent();
                        dialogHelper.showError(context, response.e.getMessage());
                        popFragmentStack();
                        break;
                }

            });
            viewModel.refreshState.observe(getViewLifecycleOwner(), response -> {
                switch (response.status) {
                    case LOADING:
                        // The dialog text says the order is being cancelled, so this stream tracks
                        // a cancellation request.
                        progressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.cancelling_order));
                        progressDialog.show();
                        break;
                    case SUCCESS:
                        // Depends on a LOADING having created progressDialog first, since SUCCESS
                        // and ERROR only dismiss it.
                        progressDialog.dismiss();
                        dialogHelper.showMessage(context, ResourceUtils.getString(context, R.string.order_cancelled));
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        dialogHelper.showMessage(context, response.e.getMessage());
                        break;
                }
            });
        } else {
            dialogHelper.showAlert(context,
                    ResourceUtils.getString(context, R.string.could_not_get_the_order), this::popFragmentStack);
        }
    }

}
