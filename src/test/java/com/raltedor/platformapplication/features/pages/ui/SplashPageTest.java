/*
 * Launches SplashPage after resetting ShopServer and checks three things: it starts
 * SinglePageActivity, that page shows the shop's home content, and the splash is finishing.
 * Robolectric records the started intent instead of running it, so the test builds the page
 * activity from that intent itself.
 */
package com.raltedor.platformapplication.features.pages.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

/** The launcher opens the home page that the shop serves. */
@RunWith(RobolectricTestRunner.class)
public class SplashPageTest extends AppTest {

    @Test
    public void launcherOpensTheHomePageServedByTheShop() throws Exception {
        ShopServer.start().reset();
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SinglePageActivity.class.getName(), next.getComponent().getClassName());

        SinglePageActivity page = Robolectric.buildActivity(SinglePageActivity.class, next).setup().get();
        waitUntil(() -> shownTexts(page.getWindow().getDecorView()).contains("Shop by category"));
        // Checked last, once the page it started has loaded.
        assertTrue(splash.isFinishing());
    }
}
