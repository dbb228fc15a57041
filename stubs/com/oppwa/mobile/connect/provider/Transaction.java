// Stand-in for the HyperPay (OPPWA) mobile SDK's Transaction (com.oppwa.mobile), which no registry
// here serves.
package com.oppwa.mobile.connect.provider;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The checkout that the stand-in checkout screen completed. No payment is taken.
 */
public class Transaction implements Parcelable {
    private final String checkoutId;

    public Transaction(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel source) {
            return new Transaction(source.readString());
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
