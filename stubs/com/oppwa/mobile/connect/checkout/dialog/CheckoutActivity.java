// Stand-in for the HyperPay (OPPWA) mobile SDK's checkout screen (com.oppwa.mobile), which no
// registry here serves.
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oppwa.mobile.connect.provider.Transaction;

/**
 * Payment is a service: this screen takes no card data and no payment. Its one button registers a
 * card for the checkout it was opened with and returns RESULT_OK (100) with the transaction and the
 * resource path "/v1/checkouts/{checkoutId}/registration"; back returns RESULT_CANCELED.
 */
public class CheckoutActivity extends Activity {
    public static final int RESULT_OK = 100;
    public static final String CHECKOUT_RESULT_TRANSACTION = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION";
    public static final String CHECKOUT_RESULT_RESOURCE_PATH = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH";
    public static final String EXTRA_CHECKOUT_ID = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_ID";
    public static final String EXTRA_PAYMENT_BRANDS = "com.oppwa.mobile.connect.checkout.dialog.PAYMENT_BRANDS";
    public static final String EXTRA_PROVIDER_MODE = "com.oppwa.mobile.connect.checkout.dialog.PROVIDER_MODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String checkoutId = getIntent().getStringExtra(EXTRA_CHECKOUT_ID);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Card registration (" + getIntent().getStringExtra(EXTRA_PROVIDER_MODE) + "): "
                + TextUtils.join(", ", getIntent().getStringArrayListExtra(EXTRA_PAYMENT_BRANDS)));
        layout.addView(text);
        Button registerButton = new Button(this);
        registerButton.setText("Register card");
        registerButton.setOnClickListener(v -> {
            Intent result = new Intent()
                    .putExtra(CHECKOUT_RESULT_TRANSACTION, new Transaction(checkoutId))
                    .putExtra(CHECKOUT_RESULT_RESOURCE_PATH, "/v1/checkouts/" + checkoutId + "/registration");
            setResult(RESULT_OK, result);
            finish();
        });
        layout.addView(registerButton);
        setContentView(layout);
    }
}
