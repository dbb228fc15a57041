package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_payment_detail_row layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class PaymentDetailRowBindingModel_ extends DataBindingEpoxyModel {
    private PaymentDetail paymentDetail;
    private Order order;
    private View.OnClickListener payNow;

    public PaymentDetailRowBindingModel_ paymentDetail(PaymentDetail paymentDetail) {
        onMutation();
        this.paymentDetail = paymentDetail;
        return this;
    }

    public PaymentDetailRowBindingModel_ order(Order order) {
        onMutation();
        this.order = order;
        return this;
    }

    public PaymentDetailRowBindingModel_ payNow(View.OnClickListener payNow) {
        onMutation();
        this.payNow = payNow;
        return this;
    }

    @Override
    public PaymentDetailRowBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_payment_detail_row;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.paymentDetail, paymentDetail);
        binding.setVariable(BR.order, order);
        binding.setVariable(BR.payNow, payNow);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PaymentDetailRowBindingModel_) || !super.equals(o)) {
            return false;
        }
        PaymentDetailRowBindingModel_ that = (PaymentDetailRowBindingModel_) o;
        return Objects.equals(paymentDetail, that.paymentDetail)
                && Objects.equals(order, that.order)
                && (payNow == null) == (that.payNow == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), paymentDetail, order, payNow != null);
    }
}
