/*
 * Abstract base for one payment row of an order. It keeps six text views passed in by a subclass
 * and the three values that row binds. Subclasses implement the three setters and do the actual
 * binding.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;

/**
 * Base of one payment row of an order: date, amount, status, payment type, reference and the
 * "pay now" link.
 */
public abstract class OrderPaymentBaseBinding extends ViewDataBinding {
    public final TextView payNowText;
    public final TextView amountText;
    public final TextView createdAtText;
    public final TextView paymentTypeText;
    public final TextView statusText;
    public final TextView referenceText;

    /**
     * Protected so that implementing subclasses can read the current values in their binding pass.
     * They are null until a subclass assigns them.
     */
    protected Order order;
    protected View.OnClickListener clickListener;
    protected PaymentDetail paymentDetail;

    protected OrderPaymentBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clCard, TextView payNowText, TextView amountText,
            TextView createdAtText, TextView paymentTypeText, TextView statusText,
            TextView referenceText) {
        super(bindingComponent, root, localFieldCount);
        this.payNowText = payNowText;
        this.amountText = amountText;
        this.createdAtText = createdAtText;
        this.paymentTypeText = paymentTypeText;
        this.statusText = statusText;
        this.referenceText = referenceText;
    }

    public abstract void setOrder(Order order);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPaymentDetail(PaymentDetail paymentDetail);
}
