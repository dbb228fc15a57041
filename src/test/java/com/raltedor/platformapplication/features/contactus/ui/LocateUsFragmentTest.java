/*
 * Places a cash-on-delivery pickup order with tmFlavour on and a pickup store saved. It then
 * follows the thank-you screen's locate button to the store list, where the order's store must be
 * the first row, and tapping that row must start a maps intent for it. The static flag is reset
 * after the test.
 */
package com.raltedor.platformapplication.features.contactus.ui;

import static com.raltedor.platformapplication.AccountTestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.AccountTestSupport;
import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.databinding.CheckoutBinding2;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After a pickup order, the thank-you screen locates its store: listed first, it opens in a maps app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LocateUsFragmentTest extends ShopperTest {

    @After
    public void backToSme() {
        AppConfig.tmFlavour = false;
    }

    @Test
    public void thePickupStoreIsListedFirstAndOpensInMaps() throws Exception {
        AppConfig.tmFlavour = true;
        signInAtPickup();
        // Saving Town Cart North as the store makes it the pickup store that the thank-you screen
        // locates.
        new StoreAddressRepository(AppDatabase.getAppDatabase(app).getStoreAddressDao()).saveStoreAddress(
                StoreAddress.toStoreAddress(new PickupLocation(2L, "Town Cart North", "40 Lake View, Bengaluru")));
        openApp();
        addToCart("Green Valley Butter 500 g", 1);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        waitUntil(() -> shown().contains("SAR110.00"));
        page.findViewById(R.id.radio_cash_on_delivery).performClick();
        bindings(CheckoutBinding2.class).get(0).placeOrderButton.performClick();
        waitUntil(() -> shown().contains("Locate the store"));

        page.findViewById(R.id.locate_store_button).performClick();
        // AccountTestSupport.shown is named in full because the inherited shown() returns the
        // screen's texts, not the fragment. The list is awaited until it also holds Town Cart
        // Central, a second store.
        waitUntil(() -> AccountTestSupport.shown(page) instanceof LocateUsFragment && shown().contains("Town Cart Central"));
        View first = ((RecyclerView) page.findViewById(R.id.rv_locate_us)).getChildAt(0);
        // The text is searched only inside the first row, so the tap works only if the pickup
        // store is listed first.
        clickText(first, "Town Cart North");

        Intent maps = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The geo URI carries the name and address joined by a comma and a space, URL encoded,
        // with spaces as %20 and the comma as %2C.
        assertEquals("geo:0,0?q=Town%20Cart%20North%2C%2040%20Lake%20View%2C%20Bengaluru", maps.getDataString());
    }
}
