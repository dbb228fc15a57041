/*
 * Tests the address chooser opened from the home page's address bar, and which store each choice
 * selects. Setup resets ShopServer, signs in, opens home and waits for the address view, then
 * clicks it to reach ChangeAddressFragment. Each test picks a saved address, a pickup location, a
 * searched place or the device location. It then waits for DynamicPageFragment and reads the
 * selected StoreAddress from the app's Room database through selected(). A refused choice is
 * detected by selected() returning null.
 */
package com.raltedor.platformapplication.address.ui;

import static com.raltedor.platformapplication.AccountTestSupport.alertMessage;
import static com.raltedor.platformapplication.AccountTestSupport.clickText;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.pickPlace;
import static com.raltedor.platformapplication.AccountTestSupport.pressOk;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static com.raltedor.platformapplication.AccountTestSupport.signIn;
import static com.raltedor.platformapplication.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.ShadowDeviceFilter;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ShopServer;

/** Choose where to shop from the home page's address bar: a saved address, a searched place, the current location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceFilter.class)
public class ChangeAddressFragmentTest extends AppTest {
    private SinglePageActivity page;
    private View root;

    @Before
    public void openChangeAddress() throws Exception {
        ShopServer.start().reset();
        signIn();
        page = openHome();
        root = page.getWindow().getDecorView();
        // Both conditions are awaited because the click that follows needs the address view to
        // exist, not just the home fragment.
        waitUntil(() -> shown(page) instanceof DynamicPageFragment && page.findViewById(R.id.address_view) != null);
        page.findViewById(R.id.address_view).performClick();
        waitUntil(() -> shown(page) instanceof ChangeAddressFragment);
    }

    /**
     * This reads the store the app has saved as current. The refusal test expects null here while
     * no store has been chosen.
     */
    private static StoreAddress selected() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getStoreAddressDao().getStoreAddress();
    }

    @Test
    public void aSavedAddressIsServedByTheStoreNearIt() throws Exception {
        waitUntil(() -> withText(root, "12 Market Road") != null);
        clickText(root, "12 Market Road");

        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        // The saved address is served by store 1, and afterwards the address bar shows that same
        // address.
        assertEquals(Long.valueOf(1), selected().id);
        waitUntil(() -> "12 Market Road".equals(((TextView) page.findViewById(R.id.address_view)).getText().toString()));
    }

    @Test
    public void aPickupLocationIsChosenFromItsTab() throws Exception {
        // the first visit caches the shop's pickup locations
        waitUntil(() -> !AppDatabase.getAppDatabase(page).getPickupLocationDao().getAll().isEmpty());
        // Leaving and reopening the chooser lets the second visit list the pickup locations. The
        // wait above makes sure they are cached before this happens.
        page.onBackPressed();
        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        page.findViewById(R.id.address_view).performClick();
        waitUntil(() -> shown(page) instanceof ChangeAddressFragment);
        ((TabLayout) page.findViewById(R.id.tl_delivery_type)).getTabAt(1).select();
        waitUntil(() -> withText(root, "Town Cart North") != null);
        clickText(root, "Town Cart North");

        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        assertEquals(DeliveryType.PICKUP, selected().deliveryType);
        assertEquals(Long.valueOf(2), selected().id);
    }

    @Test
    public void aSearchedPlaceOutsideTheServiceAreaIsRefused() throws Exception {
        // A place outside the service area raises the alert and stores nothing. After pressOk, a
        // served place chosen in the same chooser still selects store 2.
        pickPlace(page.findViewById(R.id.actv_search_location), "khobar corniche");

        waitUntil(() -> "Address not served".equals(alertMessage()));
        assertNull(selected());

        pressOk();
        pickPlace(page.findViewById(R.id.actv_search_location), "al rawdah jeddah");
        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        assertEquals(Long.valueOf(2), selected().id);
    }

    @Test
    public void theCurrentLocationIsServedOrGpsIsAskedFor() throws Exception {
        LocationManager locations = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, the tap only shows the turn-on prompt, whose text colour is
        // checked to be black.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        page.findViewById(R.id.tv_current_location).performClick();

        waitUntil(() -> withText(root, "Please turn on GPS") != null);
        assertEquals(Color.BLACK, withText(root, "Please turn on GPS").getCurrentTextColor());

        // The second tap needs three things: the provider back on, the fine-location permission
        // granted, and a last known fix. The fix at 24.69, 46.69 is served by store 1.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.69);
        here.setLongitude(46.69);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        page.findViewById(R.id.tv_current_location).performClick();

        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        assertEquals(Long.valueOf(1), selected().id);
    }
}
