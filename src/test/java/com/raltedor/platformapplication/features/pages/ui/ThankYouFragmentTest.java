/*
 * Runs an order paid online through the shared ShopperTest flow: sign in at pickup, add milk to
 * the cart, check out with online payment, and complete the payment page. CartRoutes.PAYMENTS
 * decides whether a payment counts as paid. A test may switch it to true, and the @After method
 * puts it back to false so the next test starts unpaid. Screens are reached through the
 * data-binding objects that bindings returns, and the visible texts are read through shown.
 */
package com.raltedor.platformapplication.features.pages.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.databinding.ActivityThankYouBinding;
import com.raltedor.platformapplication.databinding.CheckoutBinding;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.ProductDetailBinding2;
import com.raltedor.platformapplication.features.contactus.ui.LocateUsFragment;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.CartRoutes;

/** After an unpaid online payment the thank-you screen retries it; once paid it locates the store and leads back home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ThankYouFragmentTest extends ShopperTest {

    @After
    public void paymentsUnpaidAgain() {
        CartRoutes.PAYMENTS = pay -> false;
    }

    @Test
    public void retryOnlinePaymentThenGoHome() throws Exception {
        placeOnlineOrder();
        completePaymentPage();
        waitUntil(() -> shown().contains("Retry online payment"));

        // Switched before the retry, so the second pass through the payment page counts as paid;
        // the first order's pending amount must then be 0.
        CartRoutes.PAYMENTS = pay -> true;
        bindings(ActivityThankYouBinding.class).get(0).actionButton.performClick();
        waitUntil(() -> shown().contains("Online payment"));
        completePaymentPage();
        waitUntil(() -> shown().contains("Place another order"));
        assertEquals(0.0, api.getOrdersPage(1).get(0).getPendingAmount(), 0.001);

        bindings(ActivityThankYouBinding.class).get(0).locateStoreButton.performClick();
        idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocateUsFragment);
        // Going back from the store locator returns to the thank-you screen, whose action button
        // now leads home.
        page.onBackPressed();
        idle();
        bindings(ActivityThankYouBinding.class).get(0).actionButton.performClick();
        waitUntil(() -> shown().contains("Shop by category"));
    }

    /** The thank-you screen's state (the order, with its pickup location) can be saved when the app goes to the background. */
    @Test
    public void thankYouStateCanBeSaved() throws Exception {
        placeOnlineOrder();
        completePaymentPage();
        waitUntil(() -> shown().contains("Retry online payment"));
        Bundle state = new Bundle();
        // Stops the activity and saves its state. Writing that bundle to a parcel then requires
        // every stored value to be parcelable, so the test fails with an exception if one is not.
        pageController.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    private void placeOnlineOrder() throws Exception {
        signInAtPickup();
        openApp();
        // The same product is added with quantities 1 and then 2, and checkout must show the total
        // SAR106.00.
        addToCart("Acme Milk 1 L", 1);
        addToCart("Acme Milk 1 L", 2);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        waitUntil(() -> shown().contains("SAR106.00"));
        CheckoutBinding checkout = bindings(CheckoutBinding.class).get(0);
        // rb_online selects online payment before the order is placed.
        checkout.paymentTypeGroup.check(R.id.rb_online);
        checkout.placeOrderButton.performClick();
        waitUntil(() -> shown().contains("Online payment"));
    }
}
