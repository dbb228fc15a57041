/*
 * Holds the views and state of the checkout page for a subclass. The constructor receives many
 * views of the layout but keeps only those that have a public field here. The view model, the
 * cash-on-delivery flag and the click listener arrive through abstract setters that the subclass
 * implements, while setFragment stores the fragment directly. This class declares no setter for
 * the order field, so it stays null until a subclass assigns it.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;
import com.raltedor.platformapplication.features.order.data.Order;

/**
 * Base of the checkout page: the loader, the delivery date and slot lists, the coupon input and
 * list, the payment type choice, the customer and amount texts and the place-order button.
 */
public abstract class CheckoutBinding extends ViewDataBinding {
    public final Button applyCouponButton;
    public final Button placeOrderButton;
    public final EpoxyRecyclerView deliveryDatesList;
    public final EpoxyRecyclerView deliverySlotsList;
    public final EditText couponCodeInput;
    public final ConstraintLayout contentLayout;
    public final RadioButton codRadioButton;
    public final RadioGroup paymentTypeGroup;
    public final EpoxyRecyclerView couponList;
    public final ShimmerFrameLayout loader;
    public final TextView clickableText;
    public final TextView deliveryAddressText;
    public final TextView couponDiscountText;
    public final TextView customerEmailText;
    public final TextView customerNameText;
    public final TextView customerPhoneText;
    public final TextView totalAmountText;
    public final TextView payableTotalText;
    public final TextView shippingAmountText;
    public final TextView payableAmountText;
    public final View deliveryInfoView;

    /**
     * Set only through the abstract setViewModel, and null until then.
     */
    protected CheckoutSmeViewModel viewModel;
    /**
     * A primitive, so cash on delivery reads as false until a subclass's setCodEnabled stores a
     * value.
     */
    protected boolean codEnabled;
    /**
     * Stays null until the subclass's setClickListener stores a listener.
     */
    protected View.OnClickListener clickListener;
    /**
     * No setter is declared here, so only a subclass or code in this package can assign it.
     */
    protected Order order;
    protected CheckoutFragment fragment;

    /**
     * Views such as clBody, mainScrollView, rbCod and the tv labels are accepted but not stored,
     * so this class keeps no reference to them.
     */
    protected CheckoutBinding(Object bindingComponent, View root, int localFieldCount,
            Button applyCouponButton, Button placeOrderButton, ConstraintLayout clBody,
            ConstraintLayout clOrderSummary, EpoxyRecyclerView deliveryDatesList,
            EpoxyRecyclerView deliverySlotsList, EditText couponCodeInput,
            FrameLayout flCouponMessage, View horizontalLine1, View horizontalLine2,
            ConstraintLayout contentLayout, NestedScrollView mainScrollView, RadioButton rbCod,
            RadioButton codRadioButton, RadioGroup paymentTypeGroup, EpoxyRecyclerView couponList,
            ShimmerFrameLayout loader, TextView clickableText, TextView deliveryAddressText,
            TextView tvDeliveryDaySlot, TextView tvDeliveryTimeSlot, TextView tvDiscount,
            TextView couponDiscountText, TextView customerEmailText, TextView tvInclusiveOfTaxes,
            TextView customerNameText, TextView tvOrderSummary, TextView customerPhoneText,
            TextView tvPrice, TextView tvPriceDiscount, TextView totalAmountText,
            TextView payableTotalText, TextView tvShipping, TextView shippingAmountText,
            TextView tvTotal, TextView payableAmountText, View deliveryInfoView) {
        super(bindingComponent, root, localFieldCount);
        this.applyCouponButton = applyCouponButton;
        this.placeOrderButton = placeOrderButton;
        this.deliveryDatesList = deliveryDatesList;
        this.deliverySlotsList = deliverySlotsList;
        this.couponCodeInput = couponCodeInput;
        this.contentLayout = contentLayout;
        this.codRadioButton = codRadioButton;
        this.paymentTypeGroup = paymentTypeGroup;
        this.couponList = couponList;
        this.loader = loader;
        this.clickableText = clickableText;
        this.deliveryAddressText = deliveryAddressText;
        this.couponDiscountText = couponDiscountText;
        this.customerEmailText = customerEmailText;
        this.customerNameText = customerNameText;
        this.customerPhoneText = customerPhoneText;
        this.totalAmountText = totalAmountText;
        this.payableTotalText = payableTotalText;
        this.shippingAmountText = shippingAmountText;
        this.payableAmountText = payableAmountText;
        this.deliveryInfoView = deliveryInfoView;
    }

    /**
     * Only stores the reference. Nothing here marks the binding dirty or requests a rebind, so the
     * stored fragment reaches the views only when a later rebind reads it.
     */
    public void setFragment(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void setCodEnabled(boolean codEnabled);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(CheckoutSmeViewModel viewModel);
}
