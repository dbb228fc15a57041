// Stand-in for the HyperPay (OPPWA) mobile SDK's PaymentError (com.oppwa.mobile), which no registry
// here serves.
package com.oppwa.mobile.connect.exception;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app only reads it from an error result; the stand-in checkout screen reports none, so it
 * carries nothing.
 */
public class PaymentError implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PaymentError> CREATOR = new Creator<PaymentError>() {
        @Override
        public PaymentError createFromParcel(Parcel source) {
            return new PaymentError();
        }

        @Override
        public PaymentError[] newArray(int size) {
            return new PaymentError[size];
        }
    };
}
