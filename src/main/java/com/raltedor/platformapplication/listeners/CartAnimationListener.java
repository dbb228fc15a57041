package com.raltedor.platformapplication.listeners;

import com.raltedor.platformapplication.listener.AddToCartListener;

/**
 * The activity side of the add-to-cart animation. It is the AddToCartListener that the product
 * pages are given, under the name the activity implements.
 */
public interface CartAnimationListener extends AddToCartListener {
}
