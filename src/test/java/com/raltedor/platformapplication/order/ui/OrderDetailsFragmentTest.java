/*
 * Tests the order details screen against one unpaid pickup order paid on delivery. The order is
 * placed through api, the account tab is opened, and the order is chosen from the list. The cancel
 * button leads to the invoice and the save button to the payment details, where pay now is tried.
 * CartRoutes.PAYMENTS decides whether the server treats an online payment as made. It is reset
 * after each test so payments fail again.
 */
package com.raltedor.platformapplication.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.databinding.OrderDetailBinding;
import com.raltedor.platformapplication.databinding.OrderPaymentBinding;
import com.raltedor.platformapplication.databinding.ViewHolderOrderCellBinding;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.CartRoutes;

/** An order's details with its steps, its invoice, and its payment details, where pay now pays what is left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrderDetailsFragmentTest extends ShopperTest {

    @After
    public void paymentsUnpaidAgain() {
        // PAYMENTS is static on CartRoutes, so a payment left succeeding would leak into later
        // tests.
        CartRoutes.PAYMENTS = pay -> false;
    }

    /** Places an unpaid pickup order and opens its details. */
    private void openAnUnpaidOrder() throws Exception {
        signInAtPickup();
        StoreAddress pickup = StoreAddress.toStoreAddress(new PickupLocation(1L, "Town Cart Central", "1 Main Street, Bengaluru"));
        // One line: quantity 2 with price 58.0 and discount 5.0, which gives 2 × (58 − 5) = 106,
        // the total asserted below.
        List<CartItem> milk = Collections.singletonList(new CartItem(102, 102, 2, "", 25L, "", "", new ArrayList<>(), "", "", 58.0, 5.0, ""));
        api.createOrder("Asha Rao", "+919800000001", "asha@example.com", DeliveryType.PICKUP, 1L, PaymentType.COD, null, "1",
                milk, api.checkout(milk, pickup, null).slots.get(1).timeSlots.get(0), null, pickup, null, null, null, null);
        openApp();
        find(BottomNavigationView.class, page.getWindow().getDecorView()).setSelectedItemId(R.id.account);
        waitUntil(() -> shown().contains("101001"));
        bindings(ViewHolderOrderCellBinding.class).get(0).viewOrderButton.performClick();
        // "Amount payable" marks the details screen as loaded.
        waitUntil(() -> shown().contains("Amount payable"));
    }

    @Test
    public void detailsInvoiceThenPayNow() throws Exception {
        openAnUnpaidOrder();
        // the steps show for an order without a note
        assertTrue(shown().containsAll(Arrays.asList("Picking under process", "Ready for pickup", "SAR106.00")));

        bindings(OrderDetailBinding.class).get(0).cancelButton.performClick();
        waitUntil(() -> shown().contains("Items in this order"));
        // the head row names the columns of the rows: name, full price, quantity, line total
        assertTrue(java.util.Collections.indexOfSubList(shown(), Arrays.asList("Item", "Price", "Quantity", "Total",
                "Acme Milk 1 L", "58.00", "2.00", "106.00")) >= 0);
        page.onBackPressed();
        // idle() lets the back navigation finish before the details bindings are read again.
        idle();

        bindings(OrderDetailBinding.class).get(0).saveButton.performClick();
        waitUntil(() -> shown().contains("Pay now"));
        // Set before the tap so that the server records the payment when the payment page
        // completes.
        CartRoutes.PAYMENTS = pay -> true;
        bindings(OrderPaymentBinding.class).get(0).payNowText.performClick();
        waitUntil(() -> shown().contains("Online payment"));
        completePaymentPage();
        // both screens show the order as the shop now holds it
        waitUntil(() -> shown().contains("Pending payment: 0.00"));
        // The server's order must agree with the screen, showing nothing left to pay.
        assertEquals(0.0, api.getOrder("101001").getPendingAmount(), 0.001);
        page.onBackPressed();
        waitUntil(() -> java.util.Collections.indexOfSubList(shown(), Arrays.asList("Amount paid", "SAR106.00")) >= 0);
    }

    @Test
    public void paymentDetailsRecreatedWithTheirScreenStillPayTheOrder() throws Exception {
        openAnUnpaidOrder();
        bindings(OrderDetailBinding.class).get(0).saveButton.performClick();
        waitUntil(() -> shown().contains("Pay now"));

        // Recreating the activity rebuilds the payment fragment, and pay now must still reach the
        // online payment page afterwards.
        page = pageController.recreate().get();
        waitUntil(() -> shown().contains("Pay now"));
        bindings(OrderPaymentBinding.class).get(0).payNowText.performClick();
        waitUntil(() -> shown().contains("Online payment"));
    }
}
