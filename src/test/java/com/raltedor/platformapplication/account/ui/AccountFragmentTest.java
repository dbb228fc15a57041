/*
 * Drives the account grid of a signed-in customer and checks three of its actions: My wallet opens
 * a popup whose balance ends in 150.00, Log out returns to the dynamic page with no stored
 * customer, and choosing Arabic under Language stores it and starts the splash screen. Before each
 * test the feature flag is turned on, the shop server is reset, the customer signs in and the
 * account tab is opened. The flag is a static field, so it is turned back off after each test.
 */
package com.raltedor.platformapplication.account.ui;

import static com.raltedor.platformapplication.AccountTestSupport.clickText;
import static com.raltedor.platformapplication.AccountTestSupport.customers;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static com.raltedor.platformapplication.AccountTestSupport.signIn;
import static com.raltedor.platformapplication.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.features.pages.ui.SplashPage;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

/** The account grid shows the wallet balance, logs out, and changes the language with a restart. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest extends AppTest {
    private SinglePageActivity page;
    /**
     * Set up again for each test; the grid's texts are searched for under this decor view.
     */
    private View root;

    @Before
    public void openTheGrid() throws Exception {
        // Set before the home page opens, so the account tab is built while the flag is on.
        AppConfig.featureEnabled = true;
        ShopServer.start().reset();
        signIn();
        page = openHome();
        selectTab(page, R.id.account);
        // Waiting for the fragment and then for its My wallet label keeps the clicks from running
        // before the grid is filled in.
        waitUntil(() -> shown(page) instanceof AccountFragment);
        root = page.getWindow().getDecorView();
        waitUntil(() -> withText(root, "My wallet") != null);
    }

    @After
    public void defaultFlavour() {
        AppConfig.featureEnabled = false;
    }

    /**
     * The latest popup the application has shown, or null before any; it can be one already
     * dismissed, which is why callers also check isShowing.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theWalletBalanceShowsInAPopup() throws Exception {
        clickText(root, "My wallet");

        waitUntil(() -> popup() != null && popup().isShowing());
        // Only the end of the text is compared, so whatever label or sign comes before the amount
        // does not matter.
        assertTrue(((TextView) popup().getContentView().findViewById(R.id.tv_wallet_balance)).getText().toString().endsWith("150.00"));
    }

    @Test
    public void logOutLeavesTheShopSignedOut() throws Exception {
        clickText(root, "Log out");

        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        // Logging out must also clear the stored customer, so getCustomer gives null.
        assertNull(customers().getCustomer());
    }

    @Test
    public void choosingArabicKeepsItAndRestartsTheApp() throws Exception {
        clickText(root, "Language");
        waitUntil(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_select_arab).performClick();

        assertEquals(AccountFragment.Language.ar, customers().getLanguage());
        // The language is checked as stored before looking at the restart, which is the next
        // activity the page asked to start being SplashPage.
        assertEquals(SplashPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
