/*
 * Navigates the server-driven pages of the home screen. A slide opens a tag page, a category tile
 * opens a category page, a banner opens the web view, and a product's brand link opens the brand
 * page; the fragment's uri_slug argument shows which page is open. A third test checks that the
 * address bar changes from the prompt to the store name once a pickup store is saved. findWebView
 * searches the view tree for the web view that the banner test needs.
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.open;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.screen;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.shown;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import static com.raltedor.platformapplication.features.widget.productdetail.ui.ProductDetailTest.first;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.epoxy.views.SlideShowView;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.features.widget.webview.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server-driven pages and where their links lead. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPageFragmentTest extends AppTest {

    /**
     * Reads the uri_slug argument of the fragment on screen, which has the form kind?url=key, as
     * in category?url=dairy.
     */
    static String slug(SinglePageActivity activity) {
        return shown(activity).requireArguments().getString("uri_slug");
    }

    @Test
    public void homeSectionsOpenTheirPagesAndBannerLinksOpenTheWebView() throws Exception {
        SinglePageActivity activity = open("home");
        // Waiting until no WebView is on screen means the one found later is the banner's and not
        // a leftover; the slideshow must be present so that it can be clicked.
        waitUntil(() -> findWebView(screen(activity)) == null && first(screen(activity), SlideShowView.class) != null);
        first(screen(activity), SlideShowView.class).getChildAt(0).performClick();
        waitUntil(() -> "tag?url=fresh".equals(slug(activity)) && shownTexts(screen(activity)).contains("Green Valley Bananas 1 dozen"));

        // Going back returns to home, so each link is followed from there.
        activity.onBackPressed();
        tap(activity, "Dairy");
        waitUntil(() -> "category?url=dairy".equals(slug(activity)) && shownTexts(screen(activity)).contains("Acme Curd 400 g"));

        activity.onBackPressed();
        tap(activity, "10% off your order");
        waitUntil(() -> shown(activity) instanceof WebViewActivity);
        WebView web = (WebView) findWebView(screen(activity));
        // The web view must have loaded the banner's terms page.
        assertEquals("https://www.store.example/page/terms", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void productBrandLinkOpensTheBrandsPage() throws Exception {
        SinglePageActivity activity = open("home");
        tap(activity, "Bakery");
        tap(activity, "Daily Bake Croissant");
        waitUntil(() -> "product?url=daily-bake-croissant".equals(slug(activity)));
        tap(activity, "Daily Bake");
        // Only the prefix is checked, because the test does not pin the brand's key.
        waitUntil(() -> slug(activity).startsWith("brand?url=") && shownTexts(screen(activity)).contains("Daily Bake Sourdough Large"));
    }

    @Test
    public void addressBarShowsTheStoreOnceOneIsChosen() throws Exception {
        SinglePageActivity activity = open("home");
        waitUntil(() -> shownTexts(screen(activity)).contains("Select store"));
        // The store is saved while the page is open, so the bar must follow the database without
        // the page being reopened.
        new StoreAddressRepository(AppDatabase.getAppDatabase(activity).getStoreAddressDao())
                .saveStoreAddress(StoreAddress.toStoreAddress(new PickupLocation(1L, "Town Cart Central", "1 Main Street")));
        waitUntil(() -> shownTexts(screen(activity)).contains("Town Cart Central"));
    }

    /**
     * A depth-first search that checks a view before its children and returns the first WebView
     * found, or null when the tree holds none.
     */
    private static android.view.View findWebView(android.view.View view) {
        if (view instanceof WebView) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
