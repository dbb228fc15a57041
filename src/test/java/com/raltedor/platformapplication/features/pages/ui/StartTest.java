package com.raltedor.platformapplication.features.pages.ui;

import com.raltedor.platformapplication.AppTest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    static void dump(android.view.View v, String indent) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println("V " + indent + v.getClass().getSimpleName() + t + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof com.airbnb.epoxy.EpoxyRecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> a = ((com.airbnb.epoxy.EpoxyRecyclerView) v).getAdapter();
            System.out.println("V " + indent + " adapter " + a + " count " + (a == null ? -1 : a.getItemCount()));
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + " ");
        }
    }
    @Test
    public void start() throws Exception {
        ShopServer.start().reset();
        ActivityController<SplashPage> splash = Robolectric.buildActivity(SplashPage.class).setup();
        for (int i = 0; i < 50; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("NEXT: " + next);
        ActivityController<com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity> page =
                Robolectric.buildActivity(com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity.class, next).setup();
        for (int i = 0; i < 50; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        dump(page.get().getWindow().getDecorView(), "");
    }
}
