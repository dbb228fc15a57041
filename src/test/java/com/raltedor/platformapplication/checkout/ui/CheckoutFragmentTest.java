/*
 * Drives the shopper's checkout from end to end through the inherited helpers. Items are added,
 * the cart's checkout button is pressed, and the test then waits on the amounts the screen shows
 * before acting again, because each price comes back asynchronously. One test applies a coupon,
 * picks a day and a slot, pays online and checks the unpaid order the api holds. One checks that a
 * delivery charge adds to the total but not to the Price row. One checks a coupon that is refused
 * on a small cart, then applied to a larger one and taken off again.
 */
package com.raltedor.platformapplication.checkout.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.databinding.CartItemBinding;
import com.raltedor.platformapplication.databinding.CheckoutBinding;
import com.raltedor.platformapplication.databinding.CouponItemBindingImpl;
import com.raltedor.platformapplication.databinding.CheckoutDeliveryTimeBindingImpl;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.ViewHolderSmeDeliveryDateBinding;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

/** SME: checkout of the cart with a day, a slot, a coupon and online payment, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CheckoutFragmentTest extends ShopperTest {

    @Test
    public void checkoutWithCouponAndOnlinePayment() throws Exception {
        signInAtPickup();
        openApp();
        addToCart("Green Valley Butter 500 g", 1);
        addToCart("Green Valley Butter 500 g", 2);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        // The test waits on the 220 total before checking its parts: 240 less the 20 discount is
        // 220.
        waitUntil(() -> shown().contains("SAR220.00"));
        assertTrue(shown().containsAll(java.util.Arrays.asList("SAR240.00", "-SAR20.00")));

        CheckoutBinding checkout = bindings(CheckoutBinding.class).get(0);
        checkout.couponCodeInput.setText("SAVE10");
        checkout.applyCouponButton.performClick();
        // SAVE10 takes ten percent off 220, which is 22, leaving 198.
        waitUntil(() -> shown().contains("SAR198.00"));
        idle(); // the applied coupon fetches the checkout again, which picks the first day and slot anew
        waitUntil(() -> shown().contains("SAR198.00"));
        // The day and slot are picked only after the refetch has settled; picked earlier, the
        // refetch would reset them to the first ones. The day at index 1 is the one the order must
        // carry, tomorrow by the date checked below.
        bindings(ViewHolderSmeDeliveryDateBinding.class).get(1).getRoot().performClick();
        idle();
        // This is the third slot row; the order checked below must hold slot id 3.
        bindings(CheckoutDeliveryTimeBindingImpl.class).get(2).getRoot().performClick();
        idle(); // the chosen slot is posted to the main looper; the order reads it from there
        checkout.paymentTypeGroup.check(R.id.rb_online);
        // Placing an online order is expected to lead to the online payment screen, which
        // completePaymentPage then finishes; the retry label that follows marks the order as still
        // unpaid.
        checkout.placeOrderButton.performClick();
        waitUntil(() -> shown().contains("Online payment"));
        completePaymentPage();
        waitUntil(() -> shown().contains("Retry online payment"));

        // The first order on the api's first page is checked: its pending amount is the whole
        // coupon total of 198, because the payment left it unpaid.
        Order order = api.getOrdersPage(1).get(0);
        assertEquals(198.0, order.getPendingAmount(), 0.001);
        assertEquals(3L, (long) order.slot.id);
        assertEquals(LocalDate.now().plusDays(1).toString(), order.preferredDate);
        assertEquals("Asha Rao", order.getCustomerName());
    }

    /** Delivered: the Price row stays the cart's full price once the delivery charge is known. */
    @Test
    public void priceLeavesOutTheDeliveryCharge() throws Exception {
        signInAtPickup();
        // A delivery address is saved before the app opens, which makes this checkout a delivered
        // one and brings in a delivery charge.
        new StoreAddressRepository(AppDatabase.getAppDatabase(app).getStoreAddressDao()).saveStoreAddress(new StoreAddress(1L, null,
                new Address(1L, "12 Market Road", "", "Riyadh", "12211", "24.6905", "46.6853"), null, DeliveryType.DELIVERY));
        openApp();
        addToCart("Green Valley Butter 500 g", 1);
        addToCart("Green Valley Butter 500 g", 2);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        // The total now carries the charge: 240 less 20 plus 30 is 250.
        waitUntil(() -> shown().contains("SAR250.00") && shown().contains("SAR30.00"));
        // Pending work is allowed to run so that the rows checked next are in their final state.
        idle();
        // The Price row must still read 240, the cart's price without the delivery charge.
        assertTrue(shown().containsAll(java.util.Arrays.asList("SAR240.00", "-SAR20.00", "Asha Rao")));
    }

    /** A coupon the order is too small for is refused and its code cleared; an applied one can be taken off again. */
    @Test
    public void couponRefusedThenAppliedAndRemoved() throws Exception {
        signInAtPickup();
        openApp();
        addToCart("Acme Milk 1 L", 1);
        addToCart("Acme Milk 1 L", 2);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        // Two units at 53 each make 106.
        waitUntil(() -> shown().contains("SAR106.00"));
        CheckoutBinding checkout = bindings(CheckoutBinding.class).get(0);
        checkout.couponCodeInput.setText("SAVE10");
        checkout.applyCouponButton.performClick();
        // A refusal shows as an alert dialog and an emptied code field, and both are awaited
        // together.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && checkout.couponCodeInput.getText().length() == 0);
        // The refused coupon leaves the total unchanged.
        assertTrue(shown().contains("SAR106.00"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Back in the cart, two more units take the quantity from 2 to 4, and 4 times 53 is 212.
        page.onBackPressed();
        idle();
        bindings(CartItemBinding.class).get(0).ivIncrease.performClick();
        idle();
        bindings(CartItemBinding.class).get(0).ivIncrease.performClick();
        waitUntil(() -> shown().contains("SAR212.00"));
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        waitUntil(() -> shown().contains("SAR212.00"));
        // The checkout screen is a new one, so its binding is looked up again instead of reusing
        // the one above.
        CheckoutBinding again = bindings(CheckoutBinding.class).get(0);
        again.couponCodeInput.setText("SAVE10");
        again.applyCouponButton.performClick();
        // Ten percent of 212 is 21.20.
        waitUntil(() -> shown().contains("-SAR21.20"));
        // Tapping the applied coupon's image takes the coupon off, and the total goes back to 212.
        bindings(CouponItemBindingImpl.class).get(0).couponImage.performClick();
        waitUntil(() -> !shown().contains("-SAR21.20") && shown().contains("SAR212.00"));
    }
}
