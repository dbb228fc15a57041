package com.raltedor.platformapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.towncart.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/** Helpers of the account and address tests: the app's own session, the shown page and dialogs. */
public final class AccountTestSupport {
    public static final String PHONE = "+919800000001";
    public static final String PIN = "2468";

    private AccountTestSupport() {
    }

    /** The app's own CustomerRepository (the one the DI graph hands the Application). */
    public static CustomerRepository customers() {
        return ((PlatformApplication) RuntimeEnvironment.getApplication()).customerRepository;
    }

    /** Signs the seeded customer in through the app's CustomerRepository, as the sign-in screen does. */
    public static void signIn() throws Exception {
        customers().login(PHONE, PIN);
    }

    /** The single-page activity on the home page. */
    public static SinglePageActivity openHome() {
        return Robolectric.buildActivity(SinglePageActivity.class,
                SinglePageActivity.getSlugIntent(RuntimeEnvironment.getApplication(), "home", false)).setup().get();
    }

    public static void selectTab(SinglePageActivity page, int itemId) {
        ((BottomNavigationView) page.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
    }

    /** The screen shown in the activity's container. */
    public static Fragment shown(SinglePageActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The message of the latest alert dialog, when it is showing; else null. */
    public static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    /** Presses OK on the latest alert dialog. */
    public static void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Types a query into a place search and picks the first suggestion (needs ShadowDeviceFilter). */
    public static void pickPlace(AutoCompleteTextView search, String query) throws InterruptedException {
        AtomicBoolean suggested = new AtomicBoolean();
        search.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                suggested.set(true);
            }
        });
        search.setText(query);
        AppTest.waitUntil(suggested::get);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** The shown view under root with this text, or null. */
    public static TextView withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row or button that shows this text (the nearest clickable view around it). */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
