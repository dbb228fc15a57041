package com.raltedor.platformapplication.features.payment.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The web payment page. Its "payment-response" address carries the outcome in its "result"
 * parameter ("payment-success" or "payment-failure").
 */
public class PaymentViewModel extends ViewModel {

    public MutableLiveData<String> paymentResult = new MutableLiveData<>();

    /** A response address without a result parameter is passed on whole. */
    public void handleResponseUrl(String url) {
        String result = Uri.parse(url).getQueryParameter("result");
        paymentResult.setValue(result == null ? url : result);
    }
}
