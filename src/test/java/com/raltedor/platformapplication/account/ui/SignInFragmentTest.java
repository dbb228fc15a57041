/*
 * Drives the sign-in screen in the running activity against ShopServer. Each test resets the
 * server, opens the home page and reaches SignInFragment, either from the account tab or from the
 * cart's checkout button. It then fills the form through signInWith and uses waitUntil to wait for
 * the visible result before checking the stored customer. The three outcomes covered are a welcome
 * toast followed by the home page, a return to the cart, and a server alert for a refused PIN.
 */
package com.raltedor.platformapplication.account.ui;

import static com.raltedor.platformapplication.AccountTestSupport.alertMessage;
import static com.raltedor.platformapplication.AccountTestSupport.customers;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

/** Sign in by phone from the account tab, by e-mail from the cart, and a refused PIN. */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest extends AppTest {
    private SinglePageActivity page;

    @Before
    public void openTheShop() throws Exception {
        // The reset comes before openHome, so the first page loads against freshly reset server
        // data rather than whatever an earlier test left behind.
        ShopServer.start().reset();
        page = openHome();
    }

    /**
     * field selects which identifier box receives user, while the PIN always goes into
     * pin_edit_text. The e-mail test clicks email_check_box before calling this, so the box it
     * names is the one the form reads.
     */
    private void signInWith(int field, String user, String pin) {
        ((EditText) page.findViewById(field)).setText(user);
        ((EditText) page.findViewById(R.id.pin_edit_text)).setText(pin);
        page.findViewById(R.id.sign_in_button).performClick();
    }

    @Test
    public void signInByPhoneFromTheAccountTab() throws Exception {
        selectTab(page, R.id.account);
        waitUntil(() -> shown(page) instanceof SignInFragment);

        signInWith(R.id.phone_edit_text, "09800000001", "2468");

        // A successful sign-in shows up twice: first as the welcome toast, then as the home page's
        // category section appearing in the window.
        waitUntil(() -> "Welcome Asha Rao".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> shownTexts(page.getWindow().getDecorView()).contains("Shop by category"));
    }

    @Test
    public void signInByEmailFromTheCartReturnsToTheCart() throws Exception {
        selectTab(page, R.id.cart);
        waitUntil(() -> shown(page) instanceof CartFragment);
        // Checking out from the cart with nobody signed in leads to the sign-in screen. After
        // signing in, the test expects to land back on CartFragment rather than on the home page.
        page.findViewById(R.id.checkout_button).performClick();
        waitUntil(() -> shown(page) instanceof SignInFragment);

        page.findViewById(R.id.email_check_box).performClick();
        signInWith(R.id.email_edit_text, "asha@example.com", "2468");

        waitUntil(() -> shown(page) instanceof CartFragment);
        // The screen change alone is not enough: the customer read through customers() must also
        // carry the name the server holds.
        assertEquals("Asha Rao", customers().getCustomer().getName());
    }

    @Test
    public void aWrongPinShowsTheServersMessageAndClearsTheForm() throws Exception {
        selectTab(page, R.id.account);
        waitUntil(() -> shown(page) instanceof SignInFragment);

        // 1111 differs from the 2468 that succeeds in the other tests, so the server refuses this
        // attempt and its message reaches the alert.
        signInWith(R.id.phone_edit_text, "9800000001", "1111");

        waitUntil(() -> "Invalid username or password".equals(alertMessage()));
        // The expected value is an empty string rather than null, because getText() on a cleared
        // EditText returns an empty Editable.
        assertEquals("", ((EditText) page.findViewById(R.id.phone_edit_text)).getText().toString());
        assertNull(customers().getCustomer());
    }
}
