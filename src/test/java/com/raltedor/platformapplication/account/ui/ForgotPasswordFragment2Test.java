/*
 * With the multi-country flag on, a guest opens the account tab, taps forgot password, sets the
 * country picker by the name code "in", types the phone number and asks for a code, waiting for
 * the OTP sent toast. Each test then fills the code, new password and confirmation and presses the
 * second button, taking the code from AccountRoutes, which gives the last code sent to a number. A
 * correct reset ends on the sign-in screen with the new password working; a wrong code or unequal
 * passwords each show a toast and leave the old password in place.
 */
package com.raltedor.platformapplication.account.ui;

import static com.raltedor.platformapplication.AccountTestSupport.PHONE;
import static com.raltedor.platformapplication.AccountTestSupport.customers;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.pressOk;
import static com.raltedor.platformapplication.AccountTestSupport.alertMessage;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.ShopServer;

/** Multi-country: reset the password with the code sent to the phone, then sign in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordFragment2Test extends AppTest {
    private SinglePageActivity page;

    @Before
    public void askForACode() throws Exception {
        // A static flag, set before the home page opens and cleared by singleCountry after each
        // test so later tests do not run with it on.
        AppConfig.multiCountry = true;
        ShopServer.start().reset();
        page = openHome();
        selectTab(page, R.id.account);
        waitUntil(() -> shown(page) instanceof SignInFragment);
        page.findViewById(R.id.forgot_password_text).performClick();
        waitUntil(() -> shown(page) instanceof ForgotPasswordFragment2);
        ((CountryCodePicker) page.findViewById(R.id.country_code_picker)).setCountryForNameCode("in");
        // Idling the main looper lets the picker apply its country before the phone number is
        // typed and the code is requested.
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.phone_edit_text, "9800000001");
        page.findViewById(R.id.first_button).performClick();
        waitUntil(() -> "OTP sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @After
    public void singleCountry() {
        AppConfig.multiCountry = false;
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * The three fields take the code, the new password and its confirmation in that order, and
     * second_button submits them.
     */
    private void reset(String code, String password, String confirmation) {
        type(R.id.first_edit_text, code);
        type(R.id.second_edit_text, password);
        type(R.id.third_edit_text, confirmation);
        page.findViewById(R.id.second_button).performClick();
    }

    @Test
    public void resetWithTheSentCodeThenSignInWithTheNewPassword() throws Exception {
        // The code is looked up under the picker's calling code followed by the typed number, the
        // form the server records it under.
        reset(AccountRoutes.lastCodeSentTo("919800000001"), "1357", "1357");

        waitUntil(() -> "Password reset successfully".equals(alertMessage()));
        pressOk();
        waitUntil(() -> shown(page) instanceof SignInFragment);
        assertEquals("Asha Rao", customers().login(PHONE, "1357").getName());
    }

    @Test
    public void aWrongCodeOrUnequalPasswordsAreRefused() throws Exception {
        String code = AccountRoutes.lastCodeSentTo("919800000001");
        // Picks a code sure to differ from the sent one: 000000, or 111111 when 000000 is the sent
        // code.
        reset(code.equals("000000") ? "111111" : "000000", "1357", "1357");
        waitUntil(() -> "Invalid code".equals(ShadowToast.getTextOfLatestToast()));

        reset(code, "1357", "1358");
        // The real code is used here, so the refusal can only come from the unequal passwords.
        waitUntil(() -> "Passwords do not match.".equals(ShadowToast.getTextOfLatestToast()));
        // The old password still signs in after both refusals.
        assertEquals("Asha Rao", customers().login(PHONE, "2468").getName());
    }
}
