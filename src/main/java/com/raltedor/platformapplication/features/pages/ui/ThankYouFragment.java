/*
 * Shows the order confirmation: order, payment type and payment object are read from saved state
 * or arguments and then bound to the view model. It builds a carousel of pickup or delivery
 * progress steps and wires the action button to retry a failed payment or return home. Online
 * orders open the payment screen once on their own. Payment results from a fragment result keyed
 * "requestKey" are passed to the view model as "onlineResult".
 */
package com.raltedor.platformapplication.features.pages.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.Carousel;
import com.raltedor.platformapplication.OrderStateBindingModel_;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.databinding.ActivityThankYouBinding;
import com.raltedor.platformapplication.features.contactus.ui.LocateUsFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.data.PlaceOrderData;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.model.OrderStateHolder;
import com.raltedor.platformapplication.pages.viewmodel.ReviewTypeKey;
import com.raltedor.platformapplication.payment.fragments.PaymentFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

public class ThankYouFragment extends BaseFragment {

    private ReviewTypeKey viewModel;
    private ActivityThankYouBinding binding;
    private Order order;
    /**
     * String form of PlaceOrderData.payObject; set only through newInstanceForPlaceOrder, so the
     * automatic payment and the retry need that factory.
     */
    private String payObject;

    DialogHelper navigator;
    private PaymentType paymentType;
    ViewModelProvider viewModelProvider;

    /**
     * Shows the navigation again, clears the current fragment stack and starts a new one with the
     * dynamic "home" page.
     */
    private void openHomeScreen() {
        showDrawerAndBottomNav(1, true);
        popFragmentStack();
        startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity), "home");
    }

    /**
     * Stores no "payObj", so this fragment never opens the payment screen on its own.
     */
    public static ThankYouFragment newInstance(Order order, PaymentType paymentType) {
        ThankYouFragment instance = new ThankYouFragment();
        Bundle b = new Bundle();
        b.putSerializable("order", order);
        b.putSerializable("paymentType", paymentType);
        instance.setArguments(b);
        return instance;
    }

    public static ThankYouFragment newInstanceForPlaceOrder(PlaceOrderData data, PaymentType paymentType) {
        ThankYouFragment instance = new ThankYouFragment();
        Bundle b = new Bundle();
        b.putSerializable("order", data.order);
        // Only the string form is kept; PaymentFragment receives this same string.
        b.putString("payObj", data.payObject.toString());
        b.putSerializable("paymentType", paymentType);
        instance.setArguments(b);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes precedence over arguments, so a recreated fragment keeps what
        // onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            order = (Order) savedInstanceState.getSerializable("order");
            paymentType = (PaymentType) savedInstanceState.getSerializable("paymentType");
            payObject = savedInstanceState.getString("payObj");
        } else if (getArguments() != null) {
            order = (Order) getArguments().getSerializable("order");
            paymentType = (PaymentType) getArguments().getSerializable("paymentType");
            payObject = getArguments().getString("payObj");
        }
        // The listener is tied to this fragment's lifecycle and forwards the "onlineResult" string
        // from the payment screen to the view model.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, (requestKey, bundle) -> {
            String status = bundle.getString("onlineResult");
            viewModel.setOnlineResult(status);
        });
        // Without an order nothing can be shown, so the user goes straight home.
        if (order == null) {
            openHomeScreen();
            return;
        }

        viewModel = viewModelProvider.get(ReviewTypeKey.class);
        viewModel.setOrder(order);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setOnActionClick(view -> {
            // "payment-failure" reopens payment with the same payObject; any other status goes
            // home.
            if (viewModel.getPaymentStatus().equals("payment-failure")) {
                replaceFragment(PaymentFragment.newInstance(payObject), "payment", true);
            } else {
                openHomeScreen();
            }
        });
        Order.Status status = viewModel.order.getStatus();
        List<OrderStateHolder> orderStateHolders;
        // Only pickup orders get the locate-store action, which opens the pickup address; the step
        // list depends on delivery type and status.
        if (viewModel.order.getDeliveryType() == DeliveryType.PICKUP) {
            binding.setOnLocateStoreClick(view -> {
                showBackAndHideBottomNav(true);
                replaceFragment(LocateUsFragment.newInstance(viewModel.order.pickupAddress.id), "locateUs", true);
            });
            orderStateHolders = OrderStateHolder.getPickupList(status);
        } else {
            orderStateHolders = OrderStateHolder.getDeliveryList(status);

        }

        List<OrderStateBindingModel_> list = new ArrayList<>();
        for (int i = 0; i < orderStateHolders.size(); i++) {
            OrderStateHolder orderStateHolder = orderStateHolders.get(i);
            final int position = i;
            final List<OrderStateHolder> stepsCopy = orderStateHolders;
            list.add(new OrderStateBindingModel_()
                    .id(orderStateHolder.text)
                    // first and last steps take half the span
                    .spanSizeOverride((totalSpanCount, position1, itemCount) -> (position == 0 || position == stepsCopy.size() - 1) ? totalSpanCount / 2 : totalSpanCount)
                    .isFirst(i == 0)
                    .isLast(i == orderStateHolders.size() - 1)
                    .completed(orderStateHolder.completed)
                    .orderText(orderStateHolder.text)
                    .iconSelected(orderStateHolder.iconSelected)
                    .iconUnselected(orderStateHolder.iconUnselected));
        }
        binding.carousel.setModels(list);
        // 3.1 views per screen leaves part of a fourth step visible.
        binding.carousel.setNumViewsToShowOnScreen(3.1f);
        binding.carousel.setClipToPadding(true);
        binding.carousel.setItemSpacingDp(0);
        binding.carousel.setPaddingDp(0);
        // paymentStarted lives on the view model, so the payment screen opens once even if the
        // fragment is recreated; it also requires language selection to be off and an online
        // payment object.
        if (!AppConfig.isLanguageSelectionEnabled() && paymentType == PaymentType.ONLINE && payObject != null && !viewModel.paymentStarted) {
            viewModel.paymentStarted = true;
            replaceFragment(PaymentFragment.newInstance(payObject), "payment", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the Epoxy snap helper factory for every carousel created afterwards, so this
        // carousel scrolls freely instead of snapping.
        Carousel.setDefaultGlobalSnapHelperFactory(null);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_thank_you, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (order != null) {
            outState.putSerializable("order", order);
        }
        if (paymentType != null) {
            outState.putSerializable("paymentType", paymentType);
        }
        if (payObject != null) {
            outState.putString("payObj", payObject);
        }
    }
}
