/*
 * Base for an order detail binding; it exposes twelve text views for the order's id, status, date,
 * amounts, charges, delivery, item count and store name, and holds the bound Order. A subclass
 * implements setOrder and decides how the order fills those views.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.order.data.Order;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final TextView orderIdText;
    @NonNull
    public final TextView orderStatusText;
    @NonNull
    public final TextView orderDateText;
    @NonNull
    public final TextView orderAmountText;
    @NonNull
    public final TextView shippingText;
    @NonNull
    public final TextView paymentText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView itemCountText;
    @NonNull
    public final TextView storeNameText;

    // Values
    @Bindable
    protected Order order;

    /**
     * Of the twenty views passed in, the header, the subtotal text and the six label views are not
     * kept. Every argument after the header is a TextView in a fixed order that differs from the
     * field order: paymentLabel comes before paymentText, but discountText comes before
     * discountLabel. A caller that swaps two therefore compiles yet wires the wrong view.
     */
    protected OrderDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , View header
            , TextView orderIdText
            , TextView orderStatusText
            , TextView orderDateText
            , TextView orderAmountText
            , TextView shippingText
            , TextView subtotalText
            , TextView totalPaidLabel
            , TextView shippingLabel
            , TextView paymentLabel
            , TextView paymentText
            , TextView discountText
            , TextView discountLabel
            , TextView taxLabel
            , TextView taxText
            , TextView totalLabel
            , TextView totalText
            , TextView deliveryText
            , TextView itemCountText
            , TextView storeNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.orderIdText = orderIdText;
        this.orderStatusText = orderStatusText;
        this.orderDateText = orderDateText;
        this.orderAmountText = orderAmountText;
        this.shippingText = shippingText;
        this.paymentText = paymentText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.deliveryText = deliveryText;
        this.itemCountText = itemCountText;
        this.storeNameText = storeNameText;
    }

    // Values
    public abstract void setOrder(@Nullable Order Order);
}
