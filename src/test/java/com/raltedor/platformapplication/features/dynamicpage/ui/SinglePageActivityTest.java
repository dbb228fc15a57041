/*
 * Tests the activity that hosts every page, covering bottom tabs, drawer, toolbar search, badges,
 * app links and snackbars. It also provides the static helpers that the listing and product tests
 * import. open resets ShopServer and builds SinglePageActivity with Robolectric's setup, shown
 * reads the fragment in R.id.container, screen gives that fragment's view, and findText, seek and
 * tap find and click views by their visible text. launch starts from SplashPage instead and
 * follows the intent it starts. The tests combine these helpers with waitUntil conditions before
 * asserting.
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.account.ui.SignInFragment;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.features.pages.ui.SplashPage;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;
import com.raltedor.towncart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

/** The shell around the pages: bottom tabs, drawer, toolbar, badges, deep links, snackbars. */
@RunWith(RobolectricTestRunner.class)
public class SinglePageActivityTest extends AppTest {

    /**
     * The last argument of getSlugIntent is false here; the update test passes true through the
     * Intent overload instead.
     */
    public static SinglePageActivity open(String slug) throws Exception {
        return open(SinglePageActivity.getSlugIntent(RuntimeEnvironment.getApplication(), slug, false));
    }

    public static SinglePageActivity open(Intent intent) throws Exception {
        // The server is reset before every activity built through here. Robolectric's setup then
        // takes the activity through create, start and resume and makes it visible.
        ShopServer.start().reset();
        return Robolectric.buildActivity(SinglePageActivity.class, intent).setup().get();
    }

    /**
     * Searches the whole window, so it also sees snackbar and toolbar texts that lie outside the
     * shown page.
     */
    public static List<String> everything(SinglePageActivity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    public static Fragment shown(SinglePageActivity activity) {
        // Returns null until a fragment has been added to the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The shown page's view (an empty frame while none is shown). */
    public static View screen(SinglePageActivity activity) {
        Fragment page = shown(activity);
        // A new, empty View is returned when no page is shown or its view is not yet created.
        // Callers can then search it without a null check and simply find nothing.
        return page == null || page.getView() == null ? new View(activity) : page.getView();
    }

    /** The shown TextView with this text under root, or null. */
    public static TextView findText(View root, String text) {
        // A hidden view cuts off its whole subtree, so text inside GONE or INVISIBLE containers is
        // never matched. The match is on the exact full text.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            // Depth first in child order, returning the first match. For example, two shown views
            // that both read "1" yield the one whose branch comes earlier.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the shown page until the text shows. */
    public static TextView seek(SinglePageActivity activity, String text) throws Exception {
        // Each time the condition is evaluated, it first looks for the text and then scrolls the
        // page's rv_sections list 300 pixels down. At the bottom it jumps back to position 0, so
        // text that was scrolled past is met again on the next sweep. A page without that list is
        // only checked again, not scrolled.
        waitUntil(() -> {
            if (findText(screen(activity), text) != null) return true;
            RecyclerView list = screen(activity).findViewById(R.id.rv_sections);
            if (list != null && list.canScrollVertically(1)) list.scrollBy(0, 300);
            else if (list != null) list.scrollToPosition(0);
            return false;
        });
        // Searched again after the wait because the condition can only return a boolean; this is
        // the view that tap clicks.
        return findText(screen(activity), text);
    }

    /** Scrolls the shown page until the text shows, then taps it (or the cell that holds it). */
    public static void tap(SinglePageActivity activity, String text) throws Exception {
        tap(seek(activity, text));
    }

    /** Taps the view, or the nearest view above it that listens to taps. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Starts the app from its launcher, as a phone does, and returns the page activity it opens. */
    public static SinglePageActivity launch() throws Exception {
        ShopServer.start().reset();
        // The real launcher activity is started. Robolectric records the intents an activity
        // starts instead of launching them, so the page activity is built here from the recorded
        // intent.
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        // peek leaves the intent in the queue; getNextStartedActivity on the next line takes it
        // out.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SinglePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void bottomNavigationOpensCartNotificationsAccountAndHomeAgain() throws Exception {
        SinglePageActivity activity = open("home");
        waitUntil(() -> shownTexts(screen(activity)).contains("Shop by category"));
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);

        // Each tab is chosen through the view's selection API instead of a click, and each wait
        // checks which fragment type sits in the container.
        tabs.setSelectedItemId(R.id.cart);
        waitUntil(() -> shown(activity) instanceof CartFragment);
        tabs.setSelectedItemId(R.id.notification);
        waitUntil(() -> shown(activity) instanceof NotificationFragment);
        tabs.setSelectedItemId(R.id.account);
        waitUntil(() -> shown(activity) instanceof SignInFragment);
        tabs.setSelectedItemId(R.id.home);
        waitUntil(() -> shown(activity) instanceof DynamicPageFragment
                && shownTexts(screen(activity)).contains("Shop by category"));
        // Returning to home must also leave the home item selected.
        assertEquals(R.id.home, tabs.getSelectedItemId());
    }

    /** The page the intent names stays shown, and from the notification list started by a push, home is one tap away. */
    @Test
    public void aPageNamedAtStartStaysShown() throws Exception {
        // The page argument uri_slug must keep the exact query-style string the intent was built
        // with.
        SinglePageActivity activity = open("category?url=bakery");
        waitUntil(() -> shownTexts(screen(activity)).contains("Daily Bake Croissant"));
        assertEquals("category?url=bakery", shown(activity).requireArguments().getString("uri_slug"));

        // A second activity, built from the push-message intent, must start on the notification
        // list; open resets the server again for it.
        SinglePageActivity fromPush = open(SinglePageActivity.getFirebaseMessageIntent(RuntimeEnvironment.getApplication()));
        waitUntil(() -> shown(fromPush) instanceof NotificationFragment);
        ((BottomNavigationView) fromPush.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.home);
        waitUntil(() -> shown(fromPush) instanceof DynamicPageFragment && shownTexts(screen(fromPush)).contains("Shop by category"));
    }

    @Test
    public void drawerListsTheShopsCategories() throws Exception {
        SinglePageActivity activity = open("home");
        // The drawer's category list is found by its own id, outside the shown page.
        View drawer = activity.findViewById(R.id.catListPlaceHolder);
        waitUntil(() -> shownTexts(drawer).contains("Dairy"));
        assertTrue(shownTexts(drawer).containsAll(java.util.Arrays.asList("Fruits & Vegetables", "Bakery")));
    }

    @Test
    public void searchButtonOpensSearchWithoutTabsAndBackReturnsHome() throws Exception {
        SinglePageActivity activity = open("home");
        waitUntil(() -> shownTexts(screen(activity)).contains("Shop by category"));
        activity.findViewById(R.id.search_icon).performClick();
        waitUntil(() -> shown(activity) instanceof SearchPageFragment);
        // Search hides the bottom tabs. navigation_icon then leads back to the dynamic page, with
        // the tabs and the search icon visible again.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_navigation).getVisibility());

        activity.findViewById(R.id.navigation_icon).performClick();
        waitUntil(() -> shown(activity) instanceof DynamicPageFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_icon).getVisibility());
    }

    @Test
    public void appLinkOpensThePageItsPathNames() throws Exception {
        // A web link to the shop's category path. resolveActivity confirms that the manifest
        // routes it to SinglePageActivity, and the path category/bakery must arrive as the slug
        // category?url=bakery.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/category/bakery"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // the link reaches the app through the manifest's intent filter
        assertEquals(SinglePageActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SinglePageActivity activity = open(link);
        waitUntil(() -> shown(activity) instanceof DynamicPageFragment && shownTexts(screen(activity)).contains("Daily Bake Croissant"));
        assertEquals("category?url=bakery", shown(activity).requireArguments().getString("uri_slug"));
    }

    @Test
    public void badgesShowTheCartAndNotificationCounts() throws Exception {
        SinglePageActivity activity = open("home");
        AppDatabase db = AppDatabase.getAppDatabase(activity);
        // One cart row is written straight into the Room database, without going through the
        // server, and the cart item's badge must then read 1.
        db.getCartItemDao().insert(new CartItem(8L, 8L, 2, "", 3L, "Croissant", "Daily Bake Croissant", new ArrayList<>(), "", "", 35.0, 0.0, "Daily Bake"));
        // Items are read by position under the menu view, which is the navigation view's first
        // child. Position 1 must show 1, and position 2 must show no count.
        BottomNavigationMenuView items = (BottomNavigationMenuView) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        waitUntil(() -> shownTexts(items.getChildAt(1)).contains("1"));
        // noneMatch over \d+ rejects any text made only of digits, so a count badge fails the
        // check while the item's label still passes.
        assertTrue(shownTexts(items.getChildAt(2)).stream().noneMatch(t -> t.matches("\\d+")));
    }

    @Test
    public void connectivitySnackbarsTellWhenTheNetworkGoesAndComesBack() throws Exception {
        SinglePageActivity activity = open("home");
        waitUntil(() -> shownTexts(screen(activity)).contains("Shop by category"));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow now reports no active network, and the CONNECTIVITY_ACTION broadcast tells
        // registered receivers to check again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> everything(activity).contains("No internet connection"));

        // Restoring a connected Wi-Fi network must bring both the back-online snackbar and the
        // home content.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> everything(activity).contains("We are back online")
                && shownTexts(screen(activity)).contains("Shop by category"));
    }

    @Test
    public void updateSnackbarsFollowTheDownloadAndRestartInstallsIt() throws Exception {
        // Only this test passes true as the third argument. The next line's cast requires the
        // activity's appUpdateManager field to hold the Play Core FakeAppUpdateManager.
        SinglePageActivity activity = open(SinglePageActivity.getSlugIntent(RuntimeEnvironment.getApplication(), "home", true));
        FakeAppUpdateManager updates = (FakeAppUpdateManager) activity.appUpdateManager;
        // The fake is stepped through a flexible update: available, flow started, user accepts,
        // download starts, then download completes. The snackbar is checked after the start and
        // after the end of the download.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 1);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        waitUntil(() -> everything(activity).contains("Downloading update…"));
        updates.downloadCompletes();
        waitUntil(() -> everything(activity).contains("Update downloaded"));
        // snackbar_action is the Material snackbar's action view, and the Restart action must use
        // the app's accentColor.
        TextView restart = activity.findViewById(R.id.snackbar_action);
        assertEquals("Restart", restart.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.accentColor), restart.getCurrentTextColor());
        // The fake shows that the update was completed by reporting its install splash screen as
        // visible.
        restart.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void locationSnackbarTextIsBlack() throws Exception {
        SinglePageActivity activity = open("home");
        // Calls the permission callback directly with request code 1 and a denial of fine
        // location, as if the system dialog had returned.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil(() -> everything(activity).contains("Please allow location access in the app settings"));
        TextView text = activity.findViewById(R.id.snackbar_text);
        // snackbar_text is the Material snackbar's message view.
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }
}
