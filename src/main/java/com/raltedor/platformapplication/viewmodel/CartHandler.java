package com.raltedor.platformapplication.viewmodel;

import android.view.View;

/**
 * The click handler the product cell and product detail layouts take as their "handler" variable;
 * each passes the product's image view.
 */
public interface CartHandler {
    void handleClick(View view);

    void onProductClick(View view);
}
