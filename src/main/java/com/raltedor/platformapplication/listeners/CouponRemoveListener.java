package com.raltedor.platformapplication.listeners;

/**
 * A tap on a remove icon: the coupon view's cross and the toolbar's action button.
 */
public interface CouponRemoveListener {
    void onRemove();
}
