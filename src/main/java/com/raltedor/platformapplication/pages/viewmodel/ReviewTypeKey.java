package com.raltedor.platformapplication.pages.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.features.order.data.Order;

/**
 * The thank-you screen of a placed order: the order, whether its online payment was started, and
 * the payment page's result ("payment-success" or "payment-failure"; "" before any).
 */
public class ReviewTypeKey extends ViewModel {

    public Order order;
    public boolean paymentStarted;
    public MutableLiveData<String> paymentStatus = new MutableLiveData<>("");

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOnlineResult(String result) {
        paymentStatus.setValue(result == null ? "" : result);
    }

    public String getPaymentStatus() {
        return paymentStatus.getValue();
    }
}
