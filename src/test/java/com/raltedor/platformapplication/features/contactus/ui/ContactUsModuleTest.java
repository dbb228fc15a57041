/*
 * Before each test, turns the feature flag on, starts and resets the shop server, and opens
 * Contact us from the account tab of the home page. It keeps the activity and its decor view for
 * the tests to use. One test opens an FAQ answer by tapping its question; the other fills in the
 * write-to-us form and checks the mail intent it starts. The flag is turned off after each test.
 */
package com.raltedor.platformapplication.features.contactus.ui;

import static com.raltedor.platformapplication.AccountTestSupport.clickText;
import static com.raltedor.platformapplication.AccountTestSupport.openHome;
import static com.raltedor.platformapplication.AccountTestSupport.selectTab;
import static com.raltedor.platformapplication.AccountTestSupport.shown;
import static com.raltedor.platformapplication.AccountTestSupport.signIn;
import static com.raltedor.platformapplication.AccountTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

/** Contact us from the account grid: an FAQ answer opens under its question; write to us mails the shop. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsModuleTest extends AppTest {
    /**
     * The activity and its decor view are set in openContactUs and searched by both tests.
     */
    private SinglePageActivity page;
    private View root;

    @Before
    public void openContactUs() throws Exception {
        // featureEnabled is static, so the After method turns it off again before other tests run.
        AppConfig.featureEnabled = true;
        ShopServer.start().reset();
        signIn();
        page = openHome();
        selectTab(page, R.id.account);
        root = page.getWindow().getDecorView();
        waitUntil(() -> withText(root, "Contact us") != null);
        clickText(root, "Contact us");
        waitUntil(() -> shown(page) instanceof ContactUsModule);
    }

    @After
    public void defaultFlavour() {
        AppConfig.featureEnabled = false;
    }

    @Test
    public void anFaqAnswerOpensUnderItsQuestion() throws Exception {
        clickText(root, "FAQ");
        waitUntil(() -> withText(root, "Can I collect my order from a store?") != null);
        // Answers stay hidden until their question is tapped.
        assertNull(withText(root, "Yes. Choose pickup at checkout and pick the store that suits you."));

        TextView question = withText(root, "Can I collect my order from a store?");
        question.performClick();
        waitUntil(() -> true);

        assertTrue(withText(root, "Yes. Choose pickup at checkout and pick the store that suits you.") != null);
        // The open question's start drawable changes to the checked radio icon.
        assertEquals(R.drawable.ic_radio_button_checked_red_15dp,
                shadowOf(question.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
    }

    @Test
    public void writeToUsMailsTheFormToTheShop() throws Exception {
        clickText(root, "Write to us");
        ((EditText) page.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) page.findViewById(R.id.et_number)).setText("9800000001");
        ((EditText) page.findViewById(R.id.et_description)).setText("Where is my order?");
        page.findViewById(R.id.btn_submit).performClick();

        // The started activity wraps the mail intent under Intent.EXTRA_INTENT, as a chooser does,
        // so the mail intent is taken out of that extra.
        Intent mail = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject is fixed text, while the body begins with the description typed into the
        // form.
        assertEquals("Question - My order", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Where is my order?"));
    }
}
