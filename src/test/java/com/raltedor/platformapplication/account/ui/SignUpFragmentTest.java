/*
 * Runs one sign-up on the single-form SignUpFragment, with the address taken from a place chosen
 * in the search box. It then signs in with the PIN the server sent to the new phone number, with
 * ShadowDeviceFilter installed as a Robolectric shadow. The steps run in a fixed order: fill the
 * form, submit, confirm the success alert with pressOk, then sign in on the returning sign-in
 * screen using the recorded PIN. The final check reads the first saved address back from the
 * signed-in customer.
 */
package com.raltedor.platformapplication.account.ui;

import static com.raltedor.platformapplication.AccountTestSupport.alertMessage;
import static com.raltedor.platformapplication.AccountTestSupport.customers;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.pickPlace;
import static com.raltedor.platformapplication.AccountTestSupport.pressOk;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.ShadowDeviceFilter;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.ShopServer;

/** Sign up on the one form with a searched place, then sign in with the PIN the shop sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceFilter.class)
public class SignUpFragmentTest extends AppTest {

    /**
     * This helper is static and takes the activity as a parameter, because the single test keeps
     * its page in a local variable rather than a field.
     */
    private static void type(SinglePageActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void signUpWithAPlaceThenSignInWithTheSentPin() throws Exception {
        ShopServer.start().reset();
        SinglePageActivity page = openHome();
        selectTab(page, R.id.account);
        waitUntil(() -> shown(page) instanceof SignInFragment);
        page.findViewById(R.id.sign_up_prompt_text).performClick();
        waitUntil(() -> shown(page) instanceof SignUpFragment);

        // Values go into the ids as written: city_auto_complete gets the name, and
        // house_no_edit_text gets the local phone number.
        type(page, R.id.city_auto_complete, "Ravi Kumar");
        type(page, R.id.house_no_edit_text, "9811111111");
        type(page, R.id.email_edit_text, "ravi@example.com");
        AutoCompleteTextView search = page.findViewById(R.id.state_auto_complete);
        // pickPlace searches the state_auto_complete box. The wait that follows holds until the
        // box shows the chosen place's text, so the remaining fields are typed only after the
        // place has filled in.
        pickPlace(search, "olaya riyadh");
        waitUntil(() -> search.getText().toString().startsWith("Olaya Street"));
        type(page, R.id.landmark_edit_text, "Near the mosque");
        type(page, R.id.pincode_edit_text, "12211");
        type(page, R.id.locality_auto_complete, "Riyadh");
        // The PIN is stored under the full number: "+", then the picker's selected country code,
        // then the local number. With a picker code of 91, for example, this would be
        // +919811111111, which is why the number is built from the picker rather than hard-coded.
        String phone = "+" + ((CountryCodePicker) page.findViewById(R.id.country_code_picker)).getSelectedCountryCode() + "9811111111";
        page.findViewById(R.id.submit_button).performClick();

        waitUntil(() -> "Signed up successfully".equals(alertMessage()));
        // The sign-in screen only comes back after the success alert is dismissed.
        pressOk();
        waitUntil(() -> shown(page) instanceof SignInFragment);
        type(page, R.id.phone_edit_text, "9811111111");
        type(page, R.id.pin_edit_text, AccountRoutes.lastCodeSentTo(phone));
        page.findViewById(R.id.sign_in_button).performClick();

        waitUntil(() -> "Welcome Ravi Kumar".equals(ShadowToast.getTextOfLatestToast()));
        // The first saved address holds the searched place's full text, not the landmark or the
        // locality typed by hand.
        assertEquals("Olaya Street, Al Olaya, Riyadh, Saudi Arabia", customers().getCustomer().addresses.get(0).getAddress());
    }
}
