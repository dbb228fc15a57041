/*
 * Tests the side drawer held in catListPlaceHolder, and the category list page, using
 * SinglePageActivityTest's launch, open, find and tap helpers. The drawer tests wait for its
 * contents to load. They then walk down the category tree and back up, open a footer link, pick a
 * language from the call popup and follow a social link. Each test ends by checking the screen
 * shown and its arguments or texts. Two tests switch on the static AppConfig.featureEnabled and
 * tmFlavour flags, so @After turns both off again.
 */
package com.raltedor.platformapplication.category.ui;

import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.findText;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.launch;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.screen;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.shown;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.open;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.seek;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.features.category.ui.CategoryListFragment;
import com.raltedor.platformapplication.features.pages.ui.SplashPage;
import com.raltedor.platformapplication.features.widget.webview.ui.WebViewActivity;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer: category tree, static pages, contact info, social links. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest extends AppTest {

    @Test
    public void drawerWalksTheCategoryTreeAndOpensALeafsPage() throws Exception {
        SinglePageActivity activity = launch();
        View drawer = activity.findViewById(R.id.catListPlaceHolder);
        waitUntil(() -> findText(drawer, "Fruits & Vegetables") != null);
        // Once the categories have loaded, the drawer's footer shows the contact address and
        // e-mail.
        assertTrue(shownTexts(drawer).containsAll(java.util.Arrays.asList("1 Main Street, Riyadh", "help@store.example")));
        tap(findText(drawer, "Fruits & Vegetables"));
        // Tapping a parent replaces the root list with its children: Vegetables appears and the
        // root's Dairy disappears.
        waitUntil(() -> findText(drawer, "Vegetables") != null && findText(drawer, "Dairy") == null);
        tap(findText(drawer, "Fruits"));
        waitUntil(() -> shown(activity) instanceof DynamicPageFragment
                && shownTexts(screen(activity)).contains("Green Valley Apples"));
        // A leaf opens a dynamic page whose uri_slug argument is the category URL, here
        // category?url=fruits.
        assertEquals("category?url=fruits", shown(activity).requireArguments().getString("uri_slug"));
    }

    /** This build has the offers feature off: its hot deals button stays hidden when the drawer goes back up to the root. */
    @Test
    public void offersStayHiddenBackAtTheRoot() throws Exception {
        SinglePageActivity activity = launch();
        View drawer = activity.findViewById(R.id.catListPlaceHolder);
        waitUntil(() -> findText(drawer, "Fruits & Vegetables") != null);
        tap(findText(drawer, "Fruits & Vegetables"));
        waitUntil(() -> findText(drawer, "Dairy") == null);
        // The back arrow returns the drawer to the root list, which the test recognises by Dairy
        // reappearing.
        tap(drawer.findViewById(R.id.iv_back_arrow));
        waitUntil(() -> findText(drawer, "Dairy") != null);
        assertTrue(findText(drawer, "Hot deals") == null);
    }

    @Test
    public void footerLinkOpensItsStaticPage() throws Exception {
        SinglePageActivity activity = launch();
        View drawer = activity.findViewById(R.id.catListPlaceHolder);
        waitUntil(() -> findText(drawer, "Terms and conditions") != null);
        tap(findText(drawer, "Terms and conditions"));
        waitUntil(() -> shown(activity) instanceof FooterLinkFragment
                && shownTexts(screen(activity)).contains("Terms and conditions"));
    }

    @After
    public void backToThisBuildsFlavour() {
        AppConfig.featureEnabled = false;
        AppConfig.tmFlavour = false;
    }

    @Test
    public void callButtonOffersTheLanguagesAndAPickRestartsTheAppInIt() throws Exception {
        // featureEnabled is switched on before launch, so the activity is built with it.
        AppConfig.featureEnabled = true;
        SinglePageActivity activity = launch();
        View drawer = activity.findViewById(R.id.catListPlaceHolder);
        waitUntil(() -> findText(drawer, "Call us") != null);
        tap(findText(drawer, "Call us"));
        // The popup is read straight after the tap, with no wait. Choosing its Arabic entry must
        // start SplashPage and store the ar language in LocalStorage.
        PopupWindow languages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(languages.getContentView().findViewById(R.id.tv_select_arab));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashPage.class.getName(), restart.getComponent().getClassName());
        assertEquals(AccountFragment.Language.ar, new LocalStorage(activity.getApplication()).getLanguage());
    }

    @Test
    public void socialLinkOpensInTheWebView() throws Exception {
        SinglePageActivity activity = launch();
        View drawer = activity.findViewById(R.id.catListPlaceHolder);
        waitUntil(() -> findText(drawer, "Facebook") != null);
        tap(findText(drawer, "Facebook"));
        waitUntil(() -> shown(activity) instanceof WebViewActivity);
        // The social link opens WebViewActivity, with the URL passed as its link argument.
        assertEquals("https://www.facebook.com/towncart", shown(activity).requireArguments().getString("link"));
    }

    @Test
    public void categoryListShowsEveryCategoryWithItsSubcategories() throws Exception {
        AppConfig.tmFlavour = true;
        SinglePageActivity activity = open("home");
        // The View all link sits in the same header as the Shop by category text, so the search
        // starts from that text's parent.
        View header = (View) seek(activity, "Shop by category").getParent();
        tap(findText(header, "View all"));
        waitUntil(() -> shown(activity) instanceof CategoryListFragment
                && shownTexts(screen(activity)).containsAll(java.util.Arrays.asList("Dairy (3)", "Fruits (2)", "Vegetables (1)", "Bakery (2)")));
        tap(findText(screen(activity), "Bakery (2)"));
        waitUntil(() -> shown(activity) instanceof DynamicPageFragment
                && shownTexts(screen(activity)).contains("Daily Bake Croissant"));
    }
}
