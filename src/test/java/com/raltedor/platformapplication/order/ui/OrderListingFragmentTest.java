/*
 * Tests the order list in the TM flavour, where each order cell has a menu button. Eleven pickup
 * orders are placed through api, so the list must go past one page of ten. Cancel, reschedule and
 * re-order are then picked from the menus of the first three cells. The server state is checked
 * after each action. tmFlavour is reset after the test.
 */
package com.raltedor.platformapplication.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.databinding.CartItemBinding2;
import com.raltedor.platformapplication.databinding.RescheduleDialogBinding;
import com.raltedor.platformapplication.databinding.ViewHolderTmOrderCellBinding;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The customer's orders page by page (TM cells carry the menu); cancel, reschedule and re-order from an order's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrderListingFragmentTest extends ShopperTest {

    @After
    public void backToSme() {
        // tmFlavour is static, so it must go back to false or later tests would see TM cells.
        AppConfig.tmFlavour = false;
    }

    @Test
    public void pagedOrdersThenCancelRescheduleAndReorder() throws Exception {
        // Set before the app opens so the list is built with ViewHolderTmOrderCellBinding cells.
        AppConfig.tmFlavour = true;
        signInAtPickup();
        placeOrders(11); // a page holds 10
        openApp();
        find(BottomNavigationView.class, page.getWindow().getDecorView()).setSelectedItemId(R.id.account);
        waitUntil(() -> shown().contains("101001"));
        // All 11 cells being bound shows that the second page was loaded; the 3000dp-high screen
        // lets every row lay out.
        assertEquals(11, bindings(ViewHolderTmOrderCellBinding.class).size());
        assertTrue(shown().contains("SAR106.00"));

        pick(0, "Cancel"); // cancel the newest
        waitUntil(() -> shown().contains("Cancelled"));
        // The top cell is the newest order, numbered 101031 here; the next one down is 101028.
        assertEquals(Order.Status.CANCELLED, api.getOrder("101031").getStatus());

        pick(1, "Reschedule"); // reschedule the next one: the third day, its last slot
        RescheduleDialogBinding reschedule = bindings(RescheduleDialogBinding.class,
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0);
        // Day index 2 stands for today plus two days, as the date assertion below checks.
        reschedule.daySpinner.setSelection(2);
        // idle() lets the time spinner refill for the chosen day before a time is selected.
        idle();
        reschedule.timeSpinner.setSelection(2);
        idle();
        reschedule.confirmButton.performClick();
        idle();
        Order moved = api.getOrder("101028");
        assertEquals(java.time.LocalDate.now().plusDays(2).toString(), moved.preferredDate);
        // Time index 2 on that day maps to slot id 3.
        assertEquals(3L, (long) moved.slot.id);

        pick(2, "Re-order"); // re-order: its lines go back to the cart
        waitUntil(() -> !bindings(CartItemBinding2.class).isEmpty());
        // The re-ordered line arrives in the cart with its original quantity of 2.
        assertEquals(2, api.getCartItems().get(0).getQuantity());
    }

    /** Taps the menu of the order shown at that position and picks the item with that title. */
    private void pick(int position, String title) throws Exception {
        // The menu opens as a popup window whose ListView holds MenuItem entries; idle() lets it
        // appear first.
        bindings(ViewHolderTmOrderCellBinding.class).get(position).moreButton.performClick();
        idle();
        ListView items = find(ListView.class, shadowOf(app).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                // Clicks every entry whose title matches; an unknown title clicks nothing, and the
                // assertions that follow then fail.
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private void placeOrders(int count) throws Exception {
        StoreAddress pickup = StoreAddress.toStoreAddress(new PickupLocation(1L, "Town Cart Central", "1 Main Street, Bengaluru"));
        List<CartItem> milk = Collections.singletonList(new CartItem(102, 102, 2, "", 25L, "", "", new ArrayList<>(), "", "", 58.0, 5.0, ""));
        List<DeliveryDay> days = api.checkout(milk, pickup, null).slots;
        for (int i = 0; i < count; i++) {
            // The day alternates between the last and second-to-last days and the time cycles
            // through slots 0 to 2. That gives six pairs that repeat every six orders: i = 0 and i
            // = 6 both take the last day's slot 0. So 11 orders put at most 2 in any one slot.
            DeliveryTime slot = days.get(days.size() - 1 - i % 2).timeSlots.get(i % 3); // a slot takes 5 orders
            api.placeOrder("Asha Rao", "+919800000001", "asha@example.com", DeliveryType.PICKUP, PaymentType.COD, "1",
                    milk, slot, null, pickup, null, null, null);
        }
    }
}
