/*
 * Holds the views of the TM checkout page and the state a subclass binds into them. The
 * constructor stores each view in a public field and registers the included payment section
 * binding as contained, so this binding's pending bindings also run in that child. The fragment,
 * view model, selected card and selected store address reach the subclass through four abstract
 * setters and are kept in the protected m-prefixed fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;

/**
 * TM checkout: store or pickup point, pickup choice, delivery day and time lists, order note,
 * coupon, the payment section, the amounts and the place-order footer, with a loading view.
 */
public abstract class CheckoutBinding2 extends ViewDataBinding {
    public final ProgressBar loadingView;
    public final NestedScrollView contentView;
    public final LinearLayout contentLayout;
    public final TextView addressLabelText;
    public final TextView addressButton;
    public final TextView addressText;
    /**
     * A Spinner for the pickup choice. No adapter or selection is set in this class.
     */
    public final Spinner pickupSpinner;
    public final EpoxyRecyclerView deliveryDaysView;
    public final EpoxyRecyclerView deliveryTimesView;
    public final LinearLayout commentLayout;
    public final TextView commentButton;
    public final TextView removeCommentButton;
    public final EditText couponCodeInput;
    public final Button applyCouponButton;
    public final FrameLayout couponContainer;
    public final TextView orderAmountText;
    public final TextView couponDiscountText;
    public final TextView payableAmountText;
    public final LinearLayout footerView;
    public final Button placeOrderButton;
    /**
     * The payment card layout's own binding rather than a plain view; it carries its own views and
     * variables.
     */
    public final PaymentCardLayoutBinding paymentSection;

    /**
     * These four fields hold the state that the subclass's setters write. Each stays null until
     * its setter runs.
     */
    protected CheckoutFragment2 mFragment;
    protected CheckoutViewModel mViewModel;
    protected Card mSelectedCard;
    protected StoreAddress mSelectedAddress;

    protected CheckoutBinding2(Object bindingComponent, View root, int localFieldCount
            , ProgressBar loadingView
            , NestedScrollView contentView
            , LinearLayout contentLayout
            , TextView addressLabelText
            , TextView addressButton
            , TextView addressText
            , Spinner pickupSpinner
            , EpoxyRecyclerView deliveryDaysView
            , EpoxyRecyclerView deliveryTimesView
            , LinearLayout commentLayout
            , TextView commentButton
            , TextView removeCommentButton
            , EditText couponCodeInput
            , Button applyCouponButton
            , FrameLayout couponContainer
            , TextView orderAmountText
            , TextView couponDiscountText
            , TextView payableAmountText
            , LinearLayout footerView
            , Button placeOrderButton
            , PaymentCardLayoutBinding paymentSection) {
        // Views are stored in the order the subclass passes them. The fields are final, so they
        // cannot be swapped later.
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        this.addressLabelText = addressLabelText;
        this.addressButton = addressButton;
        this.addressText = addressText;
        this.pickupSpinner = pickupSpinner;
        this.deliveryDaysView = deliveryDaysView;
        this.deliveryTimesView = deliveryTimesView;
        this.commentLayout = commentLayout;
        this.commentButton = commentButton;
        this.removeCommentButton = removeCommentButton;
        this.couponCodeInput = couponCodeInput;
        this.applyCouponButton = applyCouponButton;
        this.couponContainer = couponContainer;
        this.orderAmountText = orderAmountText;
        this.couponDiscountText = couponDiscountText;
        this.payableAmountText = payableAmountText;
        this.footerView = footerView;
        this.placeOrderButton = placeOrderButton;
        this.paymentSection = paymentSection;
        // Must follow the assignment above, because it reads the field. Registering it lets
        // executePendingBindings on this binding also run the payment section's pending bindings.
        setContainedBinding(this.paymentSection);
    }

    /**
     * Abstract, so the subclass decides how the fragment is stored and how it reaches the views.
     */
    public abstract void setFragment(CheckoutFragment2 fragment);

    public abstract void setViewModel(CheckoutViewModel viewModel);

    public abstract void setSelectedCard(Card selectedCard);

    public abstract void setSelectedAddress(StoreAddress selectedAddress);
}
