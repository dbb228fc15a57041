/*
 * Tests the search page: typing shows matching products live, and submitting replaces the page
 * with a dynamic page for that query. It reuses SinglePageActivityTest's static helpers to open
 * the home page and to read the fragment on show and its root view. findEditText locates the input
 * inside that view tree.
 */
package com.raltedor.platformapplication.screens.search.fragments;

import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.open;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.screen;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search shows live results as the user types; submitting opens the results page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SearchPageFragmentTest extends AppTest {

    @Test
    public void typingShowsLiveResultsAndSubmitOpensTheResultsPage() throws Exception {
        SinglePageActivity activity = open("home");
        // The search icon replaces the shown fragment with SearchPageFragment; the wait covers
        // that transaction.
        activity.findViewById(R.id.search_icon).performClick();
        waitUntil(() -> shown(activity) instanceof SearchPageFragment);
        EditText input = findEditText(screen(activity));
        input.setText("valley");
        // every match, one under another
        waitUntil(() -> shownTexts(screen(activity)).containsAll(Arrays.asList(
                "Green Valley Butter 500 g", "Green Valley Apples", "Green Valley Bananas 1 dozen")));
        // Only products matching the query are listed, so a product without "valley" in its name
        // is absent.
        assertFalse(shownTexts(screen(activity)).contains("Acme Curd 400 g"));

        input.setText("bread");
        // The text is replaced twice with no wait between, so the results checked are for the last
        // query only.
        input.setText("butter");
        waitUntil(() -> shownTexts(screen(activity)).contains("Green Valley Butter 500 g"));
        // The search action submits the query and a DynamicPageFragment takes over; its uri_slug
        // carries the query text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shown(activity) instanceof DynamicPageFragment
                && shownTexts(screen(activity)).contains("Green Valley Butter 500 g"));
        assertEquals("search?q=butter", shown(activity).requireArguments().getString("uri_slug"));
    }

    /**
     * Depth-first search returning the first EditText found, or null when the tree has none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
