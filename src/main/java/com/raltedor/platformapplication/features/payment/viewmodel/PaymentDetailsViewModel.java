package com.raltedor.platformapplication.features.payment.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import org.json.JSONObject;

/**
 * An order's payments, and paying what is left of it: pay() asks the server for the payment (the
 * web payment page's address and form) that the payment screen then opens; reloadOrder() fetches
 * the order again once that screen is done.
 */
public class PaymentDetailsViewModel extends ViewModel implements LifecycleObserver {

    public MutableLiveData<Response<JSONObject>> paymentResponse = new MutableLiveData<>();
    public MutableLiveData<Order> reloadedOrder = new MutableLiveData<>();

    private final ApiService apiService;
    private Order order;

    public PaymentDetailsViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    /** The order as the shop now holds it goes to reloadedOrder. */
    public void reloadOrder() {
        new BaseObserver<Order>(() -> apiService.getOrder(order.getReferenceNumber())) {
            @Override
            public void onFailure(Throwable throwable) {
                paymentResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(Order result) {
                order = result;
                reloadedOrder.setValue(result);
            }
        }.execute();
    }

    public void pay(Order order) {
        paymentResponse.setValue(Response.loading());
        new BaseObserver<JSONObject>(() -> apiService.getOrderPayment(order.getReferenceNumber())) {
            @Override
            public void onFailure(Throwable throwable) {
                paymentResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(JSONObject result) {
                paymentResponse.setValue(Response.success(result));
                // delivered once: the screen made again after the payment page must not open it again
                paymentResponse.setValue(null);
            }
        }.execute();
    }
}
