package com.raltedor.platformapplication.listener;

import android.view.View;

/**
 * Animates a product from the tapped view to the cart.
 */
public interface AddToCartListener {
    void animateAddToCart(View startingPoint);
}
