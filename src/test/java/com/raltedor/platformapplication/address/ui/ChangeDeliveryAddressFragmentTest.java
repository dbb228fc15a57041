/*
 * Exercises the saved-address tab of the account page in four tests. They cover adding an address
 * through the locality search, recreating the activity during that search, editing and then
 * deleting an address, and selecting addresses to pick a store. The activity is built through an
 * ActivityController held in a field, so one test can recreate it. Helpers find a list row from a
 * text it shows, type into fields and read the stored StoreAddress. Checks look at both the screen
 * and the customer's addresses returned through customers().
 */
package com.raltedor.platformapplication.address.ui;

import static com.raltedor.platformapplication.AccountTestSupport.alertMessage;
import static com.raltedor.platformapplication.AccountTestSupport.customers;
import static com.raltedor.platformapplication.AccountTestSupport.pickPlace;
import static com.raltedor.platformapplication.AccountTestSupport.pressOk;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static com.raltedor.platformapplication.AccountTestSupport.signIn;
import static com.raltedor.platformapplication.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.ShadowDeviceFilter;
import com.raltedor.platformapplication.account.ui.MyAccountFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.ShopServer;

/** The saved addresses of the account's address tab: add (locality search), edit, delete, select. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceFilter.class, qualifiers = "w400dp-h3000dp")
public class ChangeDeliveryAddressFragmentTest extends AppTest {
    /**
     * The controller is kept so that a test can call recreate() on it. page must then be taken
     * from it again, because recreate gives a new activity instance.
     */
    private ActivityController<SinglePageActivity> controller;
    private SinglePageActivity page;
    private View root;

    private void openTheAddressTab() throws Exception {
        // The activity is built directly from the home slug intent, rather than through openHome,
        // so that the controller is at hand.
        controller = Robolectric.buildActivity(SinglePageActivity.class,
                SinglePageActivity.getSlugIntent(RuntimeEnvironment.getApplication(), "home", false)).setup();
        page = controller.get();
        root = page.getWindow().getDecorView();
        selectTab(page, R.id.account);
        waitUntil(() -> shown(page) instanceof MyAccountFragment);
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitUntil(() -> withText(root, "12 Market Road") != null);
    }

    /**
     * Climbs from the view showing the text up to the RecyclerView's direct child, which is the
     * row whose click handler and edit and delete containers the tests use. withText must find the
     * text, otherwise row starts as null and the loop fails on its first getParent call.
     */
    private View row(String address) {
        View row = withText(root, address);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static StoreAddress selected() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getStoreAddressDao().getStoreAddress();
    }

    /**
     * Every test that calls this starts from a reset server and a signed-in customer. It then goes
     * from the address tab to the add-address form and on to the locality search.
     */
    private void openTheLocalitySearchForANewAddress() throws Exception {
        ShopServer.start().reset();
        signIn();
        openTheAddressTab();
        page.findViewById(R.id.add_address_button).performClick();
        waitUntil(() -> shown(page) instanceof AddAddressFragment);
        page.findViewById(R.id.select_locality_button).performClick();
        waitUntil(() -> shown(page) instanceof SelectLocalityFragment);
    }

    @Test
    public void addAnAddressFoundByItsLocality() throws Exception {
        openTheLocalitySearchForANewAddress();

        // The picked locality fills the new address's address line. Landmark, city and pincode are
        // typed by hand before saving.
        pickPlace(page.findViewById(R.id.actv_search_locality), "al malaz");
        waitUntil(() -> shown(page) instanceof AddAddressFragment
                && "Al Malaz, Riyadh, Saudi Arabia".equals(((EditText) page.findViewById(R.id.address_edit_text)).getText().toString()));
        type(R.id.landmark_edit_text, "Gate 2");
        type(R.id.city_edit_text, "Riyadh");
        type(R.id.pincode_edit_text, "12629");
        page.findViewById(R.id.save_button).performClick();

        waitUntil(() -> "Address added".equals(alertMessage()));
        pressOk();
        waitUntil(() -> withText(root, "Al Malaz, Riyadh, Saudi Arabia") != null);
        // The new address sits at index 1, after the customer's existing address at index 0.
        assertEquals("Gate 2", customers().getCustomer().getAddresses().get(1).getLandmark());
    }

    @Test
    public void aLocalitySearchRecreatedWithItsScreenStillFillsTheAddress() throws Exception {
        openTheLocalitySearchForANewAddress();

        // After recreate, the search screen must still be the one shown, and a pick must still
        // fill the add form. page is reassigned because the old activity is gone.
        page = controller.recreate().get();
        waitUntil(() -> shown(page) instanceof SelectLocalityFragment);
        pickPlace(page.findViewById(R.id.actv_search_locality), "al malaz");
        waitUntil(() -> shown(page) instanceof AddAddressFragment
                && "Al Malaz, Riyadh, Saudi Arabia".equals(((EditText) page.findViewById(R.id.address_edit_text)).getText().toString()));
    }

    @Test
    public void editThenDeleteASavedAddress() throws Exception {
        ShopServer.start().reset();
        signIn();
        openTheAddressTab();
        // The edit form opens already filled with the address being edited.
        row("12 Market Road").findViewById(R.id.edit_container).performClick();
        waitUntil(() -> shown(page) instanceof EditAddressFragment
                && "12 Market Road".equals(((EditText) page.findViewById(R.id.address_edit_text)).getText().toString()));
        type(R.id.landmark_edit_text, "Behind the bank");
        page.findViewById(R.id.select_locality_button).performClick();
        waitUntil(() -> shown(page) instanceof SelectLocalityFragment);
        pickPlace(page.findViewById(R.id.actv_search_locality), "olaya");
        // the new locality goes into the address line, as when adding; the landmark stays
        waitUntil(() -> shown(page) instanceof EditAddressFragment
                && "Olaya Street, Al Olaya, Riyadh, Saudi Arabia".equals(((EditText) page.findViewById(R.id.address_edit_text)).getText().toString()));
        assertEquals("Behind the bank", ((EditText) page.findViewById(R.id.landmark_edit_text)).getText().toString());
        type(R.id.city_edit_text, "Riyadh");
        type(R.id.pincode_edit_text, "12211");
        page.findViewById(R.id.save_button).performClick();
        waitUntil(() -> "Address updated".equals(alertMessage()));
        pressOk();
        // The updated row is found by its landmark, because its address line has changed.
        waitUntil(() -> withText(root, "Behind the bank") != null);
        assertEquals("Olaya Street, Al Olaya, Riyadh, Saudi Arabia", customers().getCustomer().getAddresses().get(0).getAddress());

        row("Behind the bank").findViewById(R.id.delete_container).performClick();
        waitUntil(() -> withText(root, "Behind the bank") == null);
        // The count is read through fetchCustomer, and after deleting the only address it is 0.
        assertEquals(0, customers().fetchCustomer().getAddresses().size());
    }

    @Test
    public void selectingAnAddressPicksItsStoreUnlessNoneServesIt() throws Exception {
        ShopServer.start().reset();
        signIn();
        // An address at 26.29, 50.22 is added before the tab opens, so it appears as a row. No
        // store serves it, so selecting it raises the alert and leaves no store chosen.
        customers().addAddress("Near the corniche", "5 Beach Road", "Al Khobar", "31952", new LatLng(26.29, 50.22));
        openTheAddressTab();

        row("5 Beach Road").performClick();
        waitUntil(() -> "Address not served".equals(alertMessage()));
        assertNull(selected());
        pressOk();

        row("12 Market Road").performClick();
        waitUntil(() -> selected() != null);
        assertEquals(Long.valueOf(1), selected().id);
        // Selecting the served address also makes it the customer's default, id 1.
        assertEquals(Long.valueOf(1), customers().getCustomer().getDefaultAddress().getId());
    }
}
