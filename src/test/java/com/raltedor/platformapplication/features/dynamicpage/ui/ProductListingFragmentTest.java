/*
 * Exercises product listing screens of SinglePageActivity through the static helpers of
 * SinglePageActivityTest. open builds the activity on a slug, tap and seek scroll the shown page
 * to a text, and waitUntil is given conditions on the texts that page shows. Dialogs opened from a
 * listing are found by tag in the shown fragment's child fragment manager, and their window's view
 * tree is searched the same way as the page. Some tests set AppConfig.tmFlavour to true before
 * opening, and the @After method sets it back to false so the next test starts without it.
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.open;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.screen;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.seek;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.shown;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.tap;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.findText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.towncart.R;

import java.util.List;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ShopServer;

/** Product lists with paging, filter, sort and price range. */
@RunWith(RobolectricTestRunner.class)
public class ProductListingFragmentTest extends AppTest {

    @Test
    public void viewAllListsTheCollectionPageByPage() throws Exception {
        SinglePageActivity activity = open("home");
        tap(activity, "View all");
        // Bananas must be shown and apples absent before any scrolling, so finding apples through
        // seek afterwards shows they arrive only once the list is scrolled.
        waitUntil(() -> shown(activity) instanceof ProductListingFragment
                && shownTexts(screen(activity)).contains("Green Valley Bananas 1 dozen"));
        assertFalse(shownTexts(screen(activity)).contains("Green Valley Apples"));
        seek(activity, "Green Valley Apples");
    }

    @After
    public void backToThisBuildsFlavour() {
        // Runs after every test, including tests that never set the flag, so a true left by a
        // failing test cannot carry into the next one.
        AppConfig.tmFlavour = false;
    }

    /**
     * Waits until the dialog fragment is attached under the shown fragment's child manager, then
     * returns its dialog window's decor view, because the dialog's views are not under
     * screen(activity) and findText must search them separately. The cast requires the tag to
     * belong to a DialogFragment, and requireDialog throws if that fragment has no dialog.
     */
    private static View dialog(SinglePageActivity activity, String tag) throws Exception {
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) shown(activity).getChildFragmentManager().findFragmentByTag(tag);
        return dialog.requireDialog().getWindow().getDecorView();
    }

    /** The option row's check box for the named option in the filter dialog. */
    private static CheckBox option(View dialog, String name) {
        // Relies on the row layout: the option's label and its check box share a parent, and the
        // check box is that parent's first child. If the label is not shown, findText returns null
        // and this line throws.
        return (CheckBox) ((ViewGroup) findText(dialog, name).getParent()).getChildAt(0);
    }

    @Test
    public void filterNarrowsTheGridClearUnchecksAndSortReorders() throws Exception {
        // Set before open so the activity is built with the flag already true.
        AppConfig.tmFlavour = true;
        SinglePageActivity activity = open("home");
        tap(activity, "Dairy");
        seek(activity, "Green Valley Butter 500 g");
        tap(activity, "Filter");
        View filter = dialog(activity, "FilterBottomView");
        // After the Acme option is checked and applied, the wait needs two things: Acme curd is
        // shown, and the Green Valley butter seen before is gone. Requiring both keeps the wait
        // from passing on the old, unfiltered grid.
        option(filter, "Acme").performClick();
        findText(filter, "Apply").performClick();
        waitUntil(() -> shownTexts(screen(activity)).contains("Acme Curd 400 g")
                && !shownTexts(screen(activity)).contains("Green Valley Butter 500 g"));

        tap(activity, "Filter");
        View again = dialog(activity, "FilterBottomView");
        // Reopening the dialog must show the applied choice still checked.
        assertTrue(option(again, "Acme").isChecked());
        findText(again, "Clear all").performClick();
        // The main looper is idled so any work that Clear all queued runs before the box is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(option(again, "Acme").isChecked());
        findText(again, "Apply").performClick();
        // Once the filter is applied with nothing checked, the butter must be reachable again.
        seek(activity, "Green Valley Butter 500 g");

        tap(activity, "Sort");
        findText(dialog(activity, "layout_sort"), "Newest").performClick();
        // Passes when butter is shown and milk is either not shown or later in the list shownTexts
        // returns. For example, butter at index 4 and milk at 9 passes, and milk at 2 fails.
        waitUntil(() -> {
            List<String> texts = shownTexts(screen(activity));
            int butter = texts.indexOf("Green Valley Butter 500 g");
            int milk = texts.indexOf("Acme Milk 1 L");
            return butter >= 0 && (milk < 0 || milk > butter);
        });
    }

    @Test
    public void anOpenFilterRecreatedWithItsScreenClosesAndOpensAgain() throws Exception {
        AppConfig.tmFlavour = true;
        // Built through a controller instead of open so that recreate can be called later; the
        // server is reset here as open would do.
        ShopServer.start().reset();
        ActivityController<SinglePageActivity> controller = Robolectric.buildActivity(SinglePageActivity.class,
                SinglePageActivity.getSlugIntent(RuntimeEnvironment.getApplication(), "home", false)).setup();
        tap(controller.get(), "Dairy");
        seek(controller.get(), "Green Valley Butter 500 g");
        tap(controller.get(), "Filter");
        // The wait only checks that the filter dialog exists, and the dialog is left open while
        // the activity is recreated.
        dialog(controller.get(), "FilterBottomView");

        // recreate rebuilds the activity from its saved state, as on a configuration change. The
        // returned instance is the new one, and every later call uses it instead of the old
        // reference.
        SinglePageActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        seek(activity, "Green Valley Butter 500 g");
        tap(activity, "Filter");
        // No assertion follows: the test passes if reopening the filter and clicking an option
        // throws nothing.
        option(dialog(activity, "FilterBottomView"), "Acme").performClick();
    }

    @Test
    public void priceRangeKeepsTheProductsPricedWithinIt() throws Exception {
        SinglePageActivity activity = open("home");
        tap(activity, "Bakery");
        seek(activity, "Daily Bake Croissant");
        tap(activity, "Price");
        // The price dialog has its own tag, and only the minimum field is set, so no upper limit
        // is typed.
        View range = dialog(activity, "layout_price_sort");
        ((EditText) range.findViewById(R.id.tv_min_price)).setText("50");
        findText(range, "Apply").performClick();
        // A minimum of 50 must keep the sourdough and drop the croissant. Both halves are checked
        // so the wait cannot pass before the list has refreshed.
        waitUntil(() -> shownTexts(screen(activity)).contains("Daily Bake Sourdough Large")
                && !shownTexts(screen(activity)).contains("Daily Bake Croissant"));
    }
}
