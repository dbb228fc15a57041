/*
 * Turns an Order handed over by setOrder into display LiveData: the delivery type, a one-line or
 * two-line address and a comma-separated list of payment-method labels. setOrder only stores the
 * order, and nothing is published until updateDeliveryInfo runs, which posts the type and address
 * and then builds the payment list. Both steps return without posting anything while no order is
 * set. Text resolution and payment labels come from the ViewBindings helper, with the Application
 * passed as context.
 */
package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.common.util.ViewBindings;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class OrderDetailViewModel extends ViewModel {

    private Order order;
    private Application application;
    private ViewBindings repository;
    private MutableLiveData<String> address = new MutableLiveData<>();
    public MutableLiveData<DeliveryType> deliveryType = new MutableLiveData<>();
    private MutableLiveData<String> paymentMethods = new MutableLiveData<>();

    public OrderDetailViewModel(Application application, ViewBindings repository) {
        this.application = application;
        this.repository = repository;

    }


    /**
     * Maps each payment detail to its transaction type and each type to a label, removes repeated
     * labels and joins them with a comma and space; labels Card, Cash, Card yield "Card, Cash",
     * and an empty detail list posts the empty string.
     */
    private void buildPaymentMethods() {
        if (order == null) {
            return;
        }
        ArrayList<PaymentDetail> paymentDetails = order.getPaymentDetails();
        ArrayList<PaymentType> stringArrayList = new ArrayList<>();
        for (PaymentDetail paymentDetail : paymentDetails) {
            stringArrayList.add(paymentDetail.getTransactionType());
        }
        ArrayList<String> labels = new ArrayList<>();
        for (PaymentType paymentType : stringArrayList) {
            labels.add(repository.getPaymentTypeLabel(application, paymentType));
        }

        // LinkedHashSet drops duplicates while keeping first-seen order; duplicates are compared
        // by label, so two different types with the same label also collapse into one.
        ArrayList<String> uniquePaymentTypes = new ArrayList<>(new LinkedHashSet<>(labels));
        StringBuilder list = new StringBuilder();
        for (int pos = 0; pos < uniquePaymentTypes.size(); pos++) {
            // A separator goes before every label except the first, so there is no leading or
            // trailing comma.
            if (list.length() > 0) {
                list.append(", ");
            }
            list.append(uniquePaymentTypes.get(pos));
        }
        paymentMethods.postValue(list.toString());

    }

    public void updateDeliveryInfo() {
        if (order == null) {
            return;
        }
        DeliveryType deliveryTypeEnum = order.getDeliveryType();
        deliveryType.postValue(deliveryTypeEnum);

        // Every type other than DELIVERY, including null, takes the pickup branch.
        if (deliveryTypeEnum == DeliveryType.DELIVERY) {
            // An address whose text contains "null" is treated as absent, and null is published.
            if (order.getAddress() != null && !order.getAddress().toString().contains("null")) {
                address.postValue(order.getAddress().toString());
            } else {
                address.postValue(null);
            }
        } else {
            // For pickup, both the location name and its address are passed through resolveText
            // before they are shown.
            PickupLocation pickupLocation = order.pickupAddress;
            if (pickupLocation != null) {
                String label = pickupLocation.name;
                label = repository.resolveText(application, label);
                String address = order.pickupAddress.address;
                address = repository.resolveText(application, address);
                // The name and address are posted on two lines, separated by a newline.
                this.address.postValue(label + "\n" + address);
            } else {
                address.postValue(null);
            }
        }
        buildPaymentMethods();
    }

    public MutableLiveData<String> getAddress() {
        return address;
    }

    public Order getOrder() {
        return order;
    }

    public MutableLiveData<String> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Returns this so that the call can be chained, for example into updateDeliveryInfo.
     */
    public OrderDetailViewModel setOrder(Order order) {
        this.order = order;
        return this;
    }


}
