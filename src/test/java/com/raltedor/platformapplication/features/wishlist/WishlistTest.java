/*
 * Signs in at pickup, opens the app, taps the favourite icon on the butter cell, and checks
 * through api that the wishlist holds one entry. In the cart's wishlist tab, increasing the row's
 * quantity must put the product in the cart. The row's wishlist icon must then remove it from the
 * screen and leave the wishlist empty.
 */
package com.raltedor.platformapplication.features.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.databinding.CartItemBinding;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.ProductDetailBinding2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A product wished for from its cell shows in the cart's wishlist tab, which adds it to the cart or takes it out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class WishlistTest extends ShopperTest {

    @Test
    public void wishFromCellThenUseTheWishlistTab() throws Exception {
        signInAtPickup();
        openApp();
        // The cell's name text is checked so the later clicks act on the butter cell.
        ProductDetailBinding2 butter = cell("Green Valley Butter 500 g");
        assertEquals("Green Valley Butter 500 g", butter.itemNameText.getText().toString());
        butter.favoriteIcon.performClick();
        idle();
        assertEquals(1, api.getWishList().size());

        openCart();
        bindings(FragmentCartBinding.class).get(0).wishlistTabButton.performClick();
        waitUntil(() -> shown().contains("Green Valley Butter 500 g"));
        bindings(CartItemBinding.class).get(0).ivIncrease.performClick();
        // The wait ends once the row's quantity reads exactly 1; contentEquals compares it with
        // the view's CharSequence text directly.
        waitUntil(() -> "1".contentEquals(bindings(CartItemBinding.class).get(0).tvQuantity.getText()));
        assertEquals(3, api.getCartItems().get(0).getId());
        bindings(CartItemBinding.class).get(0).ivWishlist.performClick();
        waitUntil(() -> !shown().contains("Green Valley Butter 500 g"));
        assertTrue(api.getWishList().isEmpty());
    }
}
