/*
 * A removable coupon banner: the constructor inflates the layout into this view and wires the
 * cancel icon, showCoupon fills in and reveals the message, and hideCoupon blanks it and collapses
 * it. The cancel tap notifies the listener, then hides the banner through the same hideCoupon
 * path.
 */
package com.raltedor.platformapplication.base.customViews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedor.platformapplication.listeners.CouponRemoveListener;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class CouponView extends ConstraintLayout {

    CouponRemoveListener listener;
    View root;
    TextView couponMessage;
    ImageView cancelButton;
    private Context context;
    ViewBindings messenger;


    public CouponView(Context context, CouponRemoveListener listener, ViewBindings messenger) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.messenger = messenger;
        // Inflating with this as the parent attaches the layout and returns this view, so root is
        // the whole banner and hiding it hides everything.
        root = inflate(context, R.layout.coupon_view, this);
        bindViews();
    }

    private void bindViews() {
        couponMessage = ((TextView) root.findViewById(R.id.tv_coupon_msg));
        cancelButton = (ImageView) root.findViewById(R.id.iv_cancel_coupon);
        cancelButton.setOnClickListener(view -> {
            // The listener may be null; the banner still hides when it is.
            if (listener != null) {
                listener.onRemove();
            }
            hideCoupon();
        });
    }

    public void hideCoupon() {
        couponMessage.setText("");
        root.setVisibility(GONE);
    }

    /**
     * The message is built in three parts: part1 is the applied-coupon text with the code, part2
     * is the formatted discount plus a space and the currency, and part3 joins the saving label
     * with part2. The messenger then joins part1 and part3.
     */
    public void showCoupon(String couponCode, Double discount, String currency) {
        String part1 = ResourceUtils.getFormattedString(context, R.string.coupon_applied, couponCode);
        String part2 = ResourceUtils.getFormattedString(context, R.string.numbers_double, discount) + " " + currency;
        String part3 = messenger.concatStrings(context, ResourceUtils.getString(context, R.string.you_save),
                part2
        );
        couponMessage.setText(messenger.concatStrings(context, part1, part3));
        root.setVisibility(VISIBLE);
    }

}
