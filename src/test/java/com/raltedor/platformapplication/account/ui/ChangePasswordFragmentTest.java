/*
 * Signs the customer in, opens the account tab and then its third tab, where the password form is,
 * and changes the password through the form's three fields and its button. One test changes it,
 * dismisses the success alert, expects the dynamic page and then signs in with the new password.
 * The other checks that a wrong current password and then an unequal confirmation each raise their
 * own alert and leave the old password working.
 */
package com.raltedor.platformapplication.account.ui;

import static com.raltedor.platformapplication.AccountTestSupport.PHONE;
import static com.raltedor.platformapplication.AccountTestSupport.alertMessage;
import static com.raltedor.platformapplication.AccountTestSupport.customers;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.pressOk;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static com.raltedor.platformapplication.AccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

/** Change the password from the account's password tab; a wrong current password or unequal new ones are refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest extends AppTest {
    private SinglePageActivity page;

    @Before
    public void openThePasswordTab() throws Exception {
        ShopServer.start().reset();
        signIn();
        page = openHome();
        selectTab(page, R.id.account);
        waitUntil(() -> shown(page) instanceof MyAccountFragment);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // Tab index 2 is the password tab; the wait below needs the old-password field both
        // present and shown, since it can be in the view tree before its tab is displayed.
        tabs.getTabAt(2).select();
        waitUntil(() -> page.findViewById(R.id.old_password_edit_text) != null && page.findViewById(R.id.old_password_edit_text).isShown());
    }

    /**
     * Fills all three fields before the click; each call overwrites whatever the previous call
     * typed.
     */
    private void change(String old, String password, String confirmation) {
        ((EditText) page.findViewById(R.id.old_password_edit_text)).setText(old);
        ((EditText) page.findViewById(R.id.new_password_edit_text)).setText(password);
        ((EditText) page.findViewById(R.id.confirm_password_edit_text)).setText(confirmation);
        page.findViewById(R.id.change_password_button).performClick();
    }

    @Test
    public void changeThePasswordThenSignInWithIt() throws Exception {
        change("2468", "8642", "8642");

        waitUntil(() -> "Password changed successfully".equals(alertMessage()));
        pressOk();
        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        // Signing in through the repository with the new password shows the server kept the
        // change.
        assertEquals("Asha Rao", customers().login(PHONE, "8642").getName());
    }

    @Test
    public void aWrongCurrentPasswordOrUnequalNewOnesAreRefused() throws Exception {
        change("1111", "8642", "8642");
        waitUntil(() -> "The current password is wrong".equals(alertMessage()));
        // The first alert is dismissed so the second attempt runs with no alert open.
        pressOk();

        change("2468", "8642", "8641");
        waitUntil(() -> "Passwords do not match. Please try again.".equals(alertMessage()));
        // After both refusals the original password still signs in, so neither attempt changed it.
        assertEquals("Asha Rao", customers().login(PHONE, "2468").getName());
    }
}
