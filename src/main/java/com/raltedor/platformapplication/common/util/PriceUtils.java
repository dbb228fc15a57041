package com.raltedor.platformapplication.common.util;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.features.payment.data.GiftCard;
import com.raltedor.platformapplication.features.payment.data.Wallet;
import com.raltedor.platformapplication.model.Coupon;

/** The amounts the checkout adds up, read from its live values; what is not there counts as 0. */
public class PriceUtils {

    public static double getAmount(LiveData<Double> amount) {
        Double value = amount == null ? null : amount.getValue();
        return value == null ? 0 : value;
    }

    /** The coupon's own discount plus the item offers it brought. */
    public static double getCouponDiscount(LiveData<Coupon> coupon) {
        Coupon value = coupon == null ? null : coupon.getValue();
        if (value == null) return 0;
        return (value.couponDiscount == null ? 0 : value.couponDiscount) + (value.offerDiscount == null ? 0 : value.offerDiscount);
    }

    public static Double getWalletAmount(LiveData<Wallet> wallet) {
        Wallet value = wallet == null ? null : wallet.getValue();
        return value == null || value.getBalance() == null ? 0.0 : value.getBalance();
    }

    public static double getGiftCardAmount(LiveData<GiftCard> giftCard) {
        GiftCard value = giftCard == null ? null : giftCard.getValue();
        return value == null ? 0 : value.getBalance();
    }
}
