/*
 * Checks in one run that the app turns Crashlytics collection on at start, that a later start
 * after a sign-in hands the stored customer's name, email and id to Bugsnag, and that choosing the
 * cart in the bottom navigation logs a screen_view event naming the cart page and its fragment.
 * Log output is read through Robolectric's ShadowLog, and Bugsnag's user is read by reflection.
 */
package com.raltedor.platformapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.ShopServer;

/** Crash reports name the signed-in customer, Crashlytics is on, screens are logged as viewed. */
@RunWith(RobolectricTestRunner.class)
public class PlatformApplicationTest extends AppTest {

    /**
     * Keeps only the message text of the lines logged under that tag so far, so callers can test
     * the messages with contains or startsWith.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** A field of the user that Bugsnag reports with (its User class is not public). */
    private static String reportedUser(String field) throws Exception {
        // Gets the Bugsnag client's current user and reads the named field from it; a name its
        // class does not declare throws NoSuchFieldException and fails the test.
        Object user = Bugsnag.getClient().getUser();
        java.lang.reflect.Field value = user.getClass().getDeclaredField(field);
        value.setAccessible(true);
        return (String) value.get(user);
    }

    @Test
    public void crashReportsNameTheCustomerAndScreenViewsAreLogged() throws Exception {
        // reset clears what earlier tests left on the server before the sign-in below.
        ShopServer.start().reset();
        PlatformApplication app = (PlatformApplication) RuntimeEnvironment.getApplication();
        // Checked before onCreate is called again, so this reads what the app logged during the
        // start Robolectric ran before the test.
        assertTrue(logs("FirebaseCrashlytics").contains("collection enabled: true"));

        app.customerRepository.login("+919800000001", "2468");
        dropProcessSingletons(); // the next start is a new process on the same data
        app.onCreate();
        // The three values come from what the sign-in stored, read back after the second start,
        // with the id compared against the repository's own customer.
        assertEquals("Asha Rao", reportedUser("name"));
        assertEquals("asha@example.com", reportedUser("email"));
        assertEquals(app.customerRepository.getCustomer().getId().toString(), reportedUser("id"));

        SinglePageActivity page = Robolectric.buildActivity(SinglePageActivity.class,
                SinglePageActivity.getSlugIntent(app, "home", false)).setup().get();
        ((BottomNavigationView) page.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.cart);
        // The event is not logged at once, so the test waits until some screen_view line names
        // both the cart page and CartFragment.
        waitUntil(() -> logs("FirebaseAnalytics").stream().anyMatch(log -> log.startsWith("screen_view")
                && log.contains("screen_name=cartPage") && log.contains("screen_class=CartFragment")));
    }
}
