package com.raltedor.platformapplication.viewmodel;

import android.view.View;

/**
 * The click handler the product cell and product detail layouts take as their "handler" variable
 * (the models' addClick); each passes the product's image view, the detail under handleClick and
 * the cell under onProductClick.
 */
public interface CartHandler {
    void handleClick(View view);

    default void onProductClick(View view) {
        handleClick(view);
    }
}
