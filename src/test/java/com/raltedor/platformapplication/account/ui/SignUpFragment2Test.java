/*
 * Covers sign-up in multi-country mode, where the form has the server send a code to the phone and
 * sign-up then succeeds or fails on that code. The shared setup switches AppConfig.multiCountry
 * on, resets ShopServer and walks from the account tab's sign-in screen to SignUpFragment2. It
 * then fills the form, asks for the code and waits for the code-sent toast. Each test types a code
 * and submits, and the static flag is set back to false after every test.
 */
package com.raltedor.platformapplication.account.ui;

import static com.raltedor.platformapplication.AccountTestSupport.customers;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.EditText;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.ShopServer;

/** Multi-country: sign up with the code the shop sends to the phone, then be signed in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpFragment2Test extends AppTest {
    private SinglePageActivity page;

    @Before
    public void openSignUp() throws Exception {
        // The flag is set before openHome so that screens built afterwards read multi-country
        // mode. Because it is a static shared across tests, the @After method clears it.
        AppConfig.multiCountry = true;
        ShopServer.start().reset();
        page = openHome();
        selectTab(page, R.id.account);
        waitUntil(() -> shown(page) instanceof SignInFragment);
        page.findViewById(R.id.sign_up_prompt_text).performClick();
        waitUntil(() -> shown(page) instanceof SignUpFragment2);
        type(R.id.first_name_edit_text, "Sara");
        type(R.id.last_name_edit_text, "Ali");
        type(R.id.email_edit_text, "sara@example.com");
        // Values go into the ids as written: gender_edit_text gets "s3cret" here, and in the tests
        // date_of_birth_edit_text receives the code.
        type(R.id.gender_edit_text, "s3cret");
        type(R.id.phone_number_edit_text, "0501234567");
        page.findViewById(R.id.send_code_button).performClick();
        // The toast names the number the code went to. The local number drops its leading 0 and
        // gains 966, giving 966501234567, and that full number is the key the tests use to look up
        // the code.
        waitUntil(() -> "Code sent to 966501234567".equals(ShadowToast.getTextOfLatestToast()));
    }

    @After
    public void singleCountry() {
        AppConfig.multiCountry = false;
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void signUpWithTheCodeSentToALocalNumberSignsIn() throws Exception {
        // lastCodeSentTo returns the code recorded for that full number, so the test types exactly
        // what the server sent.
        type(R.id.date_of_birth_edit_text, AccountRoutes.lastCodeSentTo("966501234567"));
        page.findViewById(R.id.sign_up_button).performClick();

        waitUntil(() -> shown(page) instanceof DynamicPageFragment);
        assertEquals("Sara Ali", customers().getCustomer().getName());
        // The latest dialog is the logging-in progress dialog. It must carry its message and
        // already be dismissed by the time the dynamic page is shown.
        ProgressDialog loggingIn = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logging in…", shadowOf(loggingIn).getMessage().toString());
        assertFalse(loggingIn.isShowing());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        // Whatever the sent code is, this picks a different six-digit value: 111111 if the sent
        // code is 000000, otherwise 000000. That way the code is always wrong.
        type(R.id.date_of_birth_edit_text, "000000".equals(AccountRoutes.lastCodeSentTo("966501234567")) ? "111111" : "000000");
        page.findViewById(R.id.sign_up_button).performClick();

        waitUntil(() -> "Invalid code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves nobody signed in.
        assertNull(customers().getCustomer());
    }
}
