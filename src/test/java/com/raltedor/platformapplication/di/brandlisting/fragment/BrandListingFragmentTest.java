/*
 * Opens the home page, follows the View all link of its brand section to the brand listing, and
 * opens one brand's page from there. It checks what each screen shows and the slug the brand page
 * is opened with.
 */
package com.raltedor.platformapplication.di.brandlisting.fragment;

import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.findText;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.open;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.screen;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.seek;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.shown;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All brands, from the home page's brand collection, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class BrandListingFragmentTest extends AppTest {

    @Test
    public void viewAllBrandsListsThemAndOneOpensItsPage() throws Exception {
        SinglePageActivity activity = open("home");
        // The View all link is searched for only inside the parent of the Our brands heading, so a
        // View all link belonging to another section is never tapped.
        View header = (View) seek(activity, "Our brands").getParent();
        tap(findText(header, "View all"));
        // The brand listing counts as loaded only once it is shown and lists all three brands.
        waitUntil(() -> shown(activity) instanceof BrandListingFragment
                && shownTexts(screen(activity)).containsAll(java.util.Arrays.asList("Acme", "Green Valley", "Daily Bake")));
        tap(findText(screen(activity), "Green Valley"));
        waitUntil(() -> shown(activity) instanceof DynamicPageFragment
                && shownTexts(screen(activity)).contains("Green Valley Apples"));
        // Brand pages are opened with a uri_slug made of brand?url= followed by the brand's key.
        assertEquals("brand?url=green-valley", shown(activity).requireArguments().getString("uri_slug"));
    }
}
