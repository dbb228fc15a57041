/*
 * Drives the checkout screen. Injection supplies the provider, config and dialog helper;
 * onViewCreated then obtains CheckoutSmeViewModel, registers it as a lifecycle observer and wires
 * the data-binding layout to it. Delivery dates, delivery slots and the applied coupon are drawn
 * by list controllers that rebuild whenever the matching LiveData changes. Response LiveData for
 * checkout data, coupon verification and order placement switch the inline loader and the progress
 * dialogs, and a successful order moves on to the thank-you page. onCreateView must run before
 * onViewCreated because every helper reads the binding it creates.
 */
package com.raltedor.platformapplication.checkout.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.CouponViewBindingModel_;
import com.raltedor.platformapplication.SmeDeliveryDateBindingModel_;
import com.raltedor.platformapplication.SmeDeliverySlotBindingModel_;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.databinding.CheckoutBinding;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;
import com.raltedor.platformapplication.features.pages.ui.ThankYouFragment;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment for the checkout page.
 */
public class CheckoutFragment extends BaseFragment {
    /**
     * Set by CheckoutFragment_MembersInjector before onViewCreated reads them. This is a
     * ViewModelProvider bound to this fragment, so get() returns the same view model for as long
     * as the fragment lives.
     */
    ViewModelProvider viewModelFactory;
    Config config;
    DialogHelper dialogHelper;

    private CheckoutBinding binding;
    private CheckoutSmeViewModel viewModel;
    /**
     * Shown while a coupon is being verified, that is while checkoutResponse is LOADING.
     */
    private ProgressDialog placingOrderDialog;
    /**
     * Shown while an order is being placed, that is while placeOrderResponse is LOADING.
     */
    private ProgressDialog loadingDialog;

    public static CheckoutFragment newInstance() {
        return new CheckoutFragment();
    }

    /**
     * Hides the content and shows the spinner; hideLoader does the reverse, so exactly one of the
     * two is visible.
     */
    private void showLoader() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    private void openChangeAddress() {
        setActionBar(true, true);
        replaceFragment(ChangeAddressFragment.newInstance(false), "changeAddress", true);
    }

    /**
     * The parameter shadows the field of the same name; the dialog is closed only when it exists
     * and is currently showing.
     */
    private void dismissDialog(ProgressDialog loadingDialog) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes the order-placement dialog whenever one was ever created, without checking whether it
     * is still showing.
     */
    private void dismissPlacingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void hideLoader() {
        binding.loader.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On each rebuild the controller reads the current day list and selection from the view model,
     * and a null list renders no rows. The list and the selection are both observed, because a
     * change to either must redraw the highlight.
     */
    private void bindDeliveryDates() {
        binding.deliveryDatesList.buildModelsWith(controller -> {
            List<DeliveryDay> days = viewModel.deliveryDays.getValue();
            if (days == null) {
                days = new ArrayList<>();
            }

            for (DeliveryDay day : days) {
                DeliveryDay selectedDay = viewModel.deliveryDay.getValue();
                // Days match on slotDate, which is also the row id; if the selected day's slotDate
                // equals the second of three days, only that row is built with isSelected true.
                Boolean isSelected = selectedDay != null && selectedDay.slotDate.equals(day.slotDate);
                new SmeDeliveryDateBindingModel_()
                        .id(day.slotDate)
                        .deliveryDay(day)
                        .isSelected(isSelected)
                        .vm(viewModel)
                        .addTo(controller);
            }
        });

        viewModel.deliveryDays.observe(getViewLifecycleOwner(), days -> {
            binding.deliveryDatesList.requestModelBuild();
        });

        viewModel.deliveryDay.observe(getViewLifecycleOwner(), day -> {
            binding.deliveryDatesList.requestModelBuild();
        });
    }

    /**
     * Same scheme as the delivery dates: a null slot list renders nothing, and rows are rebuilt
     * when either the slot list or the chosen slot changes.
     */
    private void bindDeliverySlots() {
        binding.deliverySlotsList.buildModelsWith(controller -> {
            List<DeliveryTime> slots = viewModel.deliveryTimes.getValue();
            if (slots == null) {
                slots = new ArrayList<>();
            }

            for (DeliveryTime slot : slots) {
                DeliveryTime selectedSlot = viewModel.deliveryTime.getValue();
                // The selection is decided by slot id, which also serves as each row's model id.
                Boolean isSelected = selectedSlot != null && selectedSlot.getSlotId() == slot.getSlotId();
                new SmeDeliverySlotBindingModel_()
                        .id(slot.getSlotId())
                        .deliverySlotTime(slot)
                        .isSelected(isSelected)
                        .vm(viewModel)
                        .addTo(controller);
            }
        });

        viewModel.deliveryTimes.observe(getViewLifecycleOwner(), slots -> {
            binding.deliverySlotsList.requestModelBuild();
        });

        viewModel.deliveryTime.observe(getViewLifecycleOwner(), slot -> {
            binding.deliverySlotsList.requestModelBuild();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding created here is what every later method reads, so they all depend on this
        // inflation having happened.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_checkout, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the home item without acting on it, so it never reaches the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider creates the view model on the first request and returns that same instance
        // afterwards; observing the fragment's lifecycle lets the view model react to its events.
        viewModel = viewModelFactory.get(CheckoutSmeViewModel.class);
        getLifecycle().addObserver(viewModel);

        // With a lifecycle owner set, LiveData bound in the layout updates the views on its own
        // and stops when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setCodEnabled(config.isOnlinePaymentEnabled());
        binding.setClickListener(v -> openChangeAddress());

        // The list controllers are installed before the observers below can trigger model builds.
        bindDeliveryDates();
        bindDeliverySlots();


        // checkoutDataResponse switches the inline loader; an ERROR reads response.e, so that
        // state is expected to carry an exception.
        viewModel.checkoutDataResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoader();
                    break;

                case SUCCESS:
                    hideLoader();
                    break;

                case ERROR:
                    hideLoader();
                    dialogHelper.showError(context, response.e.getMessage());
                    break;
            }
        });

        viewModel.placeOrderResponse.observe(getViewLifecycleOwner(), response -> {
                    switch (response.status) {
                        case LOADING:
                            // A new dialog is created on every LOADING; it is cancelable, so the
                            // user can close it while the request carries on.
                            loadingDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.placing_order));
                            loadingDialog.setCancelable(true);
                            loadingDialog.show();
                            break;

                        case SUCCESS:
                            dismissPlacingDialog();

                            // An empty success only closes the dialog. With data, this screen's
                            // entry is popped, the bottom navigation changes, and the thank-you
                            // page opens with the order data and the chosen payment type.
                            if (response.data != null) {
                                popFragmentStack();
                                showBackAndHideBottomNav(true);
                                replaceFragment(ThankYouFragment.newInstanceForPlaceOrder(response.data, viewModel.getPaymentType()), "thankYou", true);
                            }

                            break;

                        case ERROR:
                            dismissPlacingDialog();
                            dialogHelper.showError(context, response.e.getMessage());
                            break;
                    }
                }
        );

        // Only a null store address acts here: the user is sent straight to the address picker,
        // and any non-null address is ignored.
        viewModel.storeAddress.observe(getViewLifecycleOwner(), address -> {
            if (address != null) return;
            openChangeAddress();
        });
        // checkoutResponse tracks coupon verification. On ERROR the entered coupon code is reset
        // to an empty string before the dialog closes and the message appears.
        viewModel.checkoutResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    placingOrderDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.verifying_coupon));
                    placingOrderDialog.show();
                    break;

                case SUCCESS:
                    dismissDialog(placingOrderDialog);
                    break;

                case ERROR:
                    viewModel.couponCode.postValue("");
                    dismissDialog(placingOrderDialog);
                    dialogHelper.showError(context, response.e.getMessage());
                    break;
            }
        });

        // Maps the two radio ids onto payment types; any other checked id leaves the payment type
        // unchanged.
        binding.paymentTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_cod:
                    viewModel.setPaymentType(PaymentType.COD);
                    break;

                case R.id.rb_online:
                    viewModel.setPaymentType(PaymentType.ONLINE);
                    break;
            }
        });


        // The coupon list holds at most one row and is empty when no coupon is set; the row's
        // remove action calls clearCoupon.
        binding.couponList.buildModelsWith(controller -> {
            Coupon coupon = viewModel.coupon.getValue();
            if (coupon == null) return;

            new CouponViewBindingModel_()
                    .id(coupon.name)
                    .coupon(coupon)
                    .removeClick(v -> viewModel.clearCoupon())
                    .addTo(controller);
        });

        // LiveData also delivers the value it already holds when observation starts, so each
        // coupon value, including the first, redraws the coupon row and asks the view model to
        // fetch checkout data for that coupon.
        viewModel.coupon.observe(getViewLifecycleOwner(), coupon -> {
            binding.couponList.requestModelBuild();
            viewModel.fetchCheckoutData(coupon);
        });

    }
}
