/*
 * Checks, with the tm flavour on, that the checkout's address button leads to the pickup location
 * list, and that tapping a location returns to CheckoutFragment2 with that location stored as the
 * current store. It uses ShopperTest's steps: sign in at pickup, open the app, add one item, open
 * the cart and press checkout through the generated view bindings. AppConfig.tmFlavour is static,
 * so @After turns it off again.
 */
package com.raltedor.platformapplication.address.ui;

import static com.raltedor.platformapplication.AccountTestSupport.clickText;
import static com.raltedor.platformapplication.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;

import com.raltedor.platformapplication.AccountTestSupport;
import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.databinding.CheckoutBinding2;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** TM: the checkout's pickup location is changed on the pickup location list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ChangePickupLocationFragmentTest extends ShopperTest {

    @After
    public void backToSme() {
        AppConfig.tmFlavour = false;
    }

    @Test
    public void changeThePickupLocationAtCheckout() throws Exception {
        // The flag is set before signing in and opening the app, so every screen built afterwards
        // uses the flavour.
        AppConfig.tmFlavour = true;
        signInAtPickup();
        openApp();
        addToCart("Green Valley Butter 500 g", 1);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        waitUntil(() -> AccountTestSupport.shown(page) instanceof CheckoutFragment2);
        bindings(CheckoutBinding2.class).get(0).addressButton.performClick();
        waitUntil(() -> withText(page.getWindow().getDecorView(), "Town Cart North") != null);

        clickText(page.getWindow().getDecorView(), "Town Cart North");

        waitUntil(() -> AccountTestSupport.shown(page) instanceof CheckoutFragment2);
        // Id 2 is the store of the tapped pickup location, read from the app's Room database.
        assertEquals(Long.valueOf(2), AppDatabase.getAppDatabase(app).getStoreAddressDao().getStoreAddress().id);
    }
}
