package com.raltedor.platformapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

/**
 * The start command (README, "Start"): `mvn -B -q test -Dtest=Start`. Starts the app under
 * Robolectric as a phone does (the manifest's Application, then its launcher activity) with the
 * stand-in shop server up, follows it from the splash to the home page and prints what each screen
 * shows, then the home page's sections one by one, scrolling to its end. Its name keeps it out of
 * the plain `mvn -B test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("\n== Application " + app.getClass().getName() + " started");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity page = open(shadowOf(splash).getNextStartedActivity());

        // The page's sections, one list item each: scrolled through to the end, each printed once.
        RecyclerView sections = firstList(page.findViewById(R.id.container));
        Set<Integer> printed = new HashSet<>();
        while (sections != null) {
            for (int i = 0; i < sections.getChildCount(); i++) {
                View section = sections.getChildAt(i);
                int position = sections.getChildAdapterPosition(section);
                List<String> texts = shownTexts(section);
                if (position != RecyclerView.NO_POSITION && printed.add(position) && !texts.isEmpty()) {
                    System.out.println("-- section " + (position + 1));
                    texts.forEach(text -> System.out.println("   " + text));
                }
            }
            if (!sections.canScrollVertically(1)) {
                break;
            }
            sections.scrollBy(0, sections.getHeight() / 2);
            settle(page);
        }
        System.out.println("== end\n");
    }

    /** Starts the activity the intent names and prints the screen once it stops changing. */
    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        List<String> texts = settle(activity);
        String slug = intent.getStringExtra("SLUG");
        System.out.println("== " + activity.getClass().getSimpleName() + (slug == null ? "" : ": " + slug));
        texts.forEach(text -> System.out.println("   " + text));
        return activity;
    }

    /** Runs the app until the screen's texts have stayed the same for 1.5 s (at most 20 s). */
    private static List<String> settle(Activity activity) throws Exception {
        List<String> last = new ArrayList<>();
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 20_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1_500) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = shownTexts(activity.getWindow().getDecorView());
            if (!texts.equals(last)) {
                last = texts;
                stableSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        return last;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
