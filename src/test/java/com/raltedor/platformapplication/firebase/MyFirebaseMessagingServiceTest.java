/*
 * Drives MyFirebaseMessagingService by handing it intents shaped like the ones FCM delivers, then
 * checks three things: the notification Robolectric records, the screen its content intent opens,
 * and the stored messages listed there. Each test starts against a freshly reset ShopServer.
 * AppConfig.singlePageEnabled is put back to true afterwards because one test turns it off.
 * Tapping a notification goes through open(), which validates the PendingIntent and builds the
 * activity the intent names. The token test reads the service's preferenceStore directly and
 * checks the registered device through AccountRoutes.
 */
package com.raltedor.platformapplication.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.towncart.R;

import java.lang.ref.WeakReference;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.AccountRoutes;
import standin.ShopServer;

/** A push message becomes a notification, a stored row and a line of the notification list; a new push token registers the device. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends AppTest {
    /**
     * Each test instance gets its own reference; the shadow below records every notification
     * posted through this manager.
     */
    private final NotificationManager manager =
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Before
    public void startShop() throws Exception {
        // reset clears what earlier tests left on the server, so every test starts from the same
        // shop data.
        ShopServer.start().reset();
    }

    @After
    public void restoreFlavour() {
        // The flag is static, so without this the value set by one test would leak into the tests
        // that run after it.
        AppConfig.singlePageEnabled = true;
    }

    /** A message as FCM delivers it to the service. */
    private static Intent push(String title, String body, String image) {
        // A null image simply puts a null extra, which the first test relies on to post a message
        // with no picture.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", title).putExtra("gcm.n.body", body).putExtra("gcm.n.image", image);
    }

    private static MyFirebaseMessagingService service() {
        // create() runs onCreate, so the service's dependencies exist before handleIntent is
        // called on it.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** Taps the notification shown last: the activity its intent names, started with that intent. */
    private SinglePageActivity open() throws Exception {
        // The tests first wait until exactly one notification is recorded, so index 0 is the one
        // to open.
        Notification shown = notifications.getAllNotifications().get(0);
        // Android 12 and later refuse a PendingIntent that is neither mutable nor immutable.
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
        Intent intent = shadowOf(shown.contentIntent).getSavedIntent();
        // A null result would mean no declared activity matches the intent, and the tap would open
        // nothing.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // The cast holds the expectation that the notification always leads to SinglePageActivity,
        // even with the single-page flag off; setup() takes it through create, start and resume.
        return (SinglePageActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent)
                .setup().get();
    }

    @Test
    public void pushMessageIsShownStoredAndListedThenDeleted() throws Exception {
        MyFirebaseMessagingService service = service();
        service.handleIntent(push("Weekend offers", "Fruit at half price", null));
        service.handleIntent(push("Order #12 shipped", "Your order is on its way",
                "https://www.store.example/images/parcel.png"));
        // Two pushes but a count of one: the second notification replaces the first. The picture
        // extra appears only once the image URL has been loaded, so the wait covers that
        // asynchronous step.
        waitUntil(() -> notifications.size() == 1
                && notifications.getAllNotifications().get(0).extras.get(Notification.EXTRA_PICTURE) != null);
        assertEquals("Order #12 shipped",
                notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        View screen = open().getWindow().getDecorView();
        // Both bodies must be listed even though only one notification survived, which shows each
        // push was stored separately.
        waitUntil(() -> shownTexts(screen).containsAll(List.of("Your order is on its way", "Fruit at half price")));
        RecyclerView list = screen.findViewById(R.id.rv_notifications);
        // Only attached children are checked; the tall list shows both rows here, so the matching
        // row is among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains("Order #12 shipped")) {
                list.getChildAt(i).performClick();
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shownTexts(popup.getContentView()).contains("Your order is on its way"));
        // The popup keeps the body, but the row's body leaves the activity's own window once it is
        // opened.
        waitUntil(() -> !shownTexts(screen).contains("Your order is on its way"));

        screen.findViewById(R.id.delete_all_icon).performClick();
        // Deleting everything must both empty the list and disable the icon, so there is nothing
        // left to delete.
        waitUntil(() -> list.getChildCount() == 0 && !screen.findViewById(R.id.delete_all_icon).isEnabled());
    }

    @Test
    public void aDataOnlyMessageIsShownAndStoredAndOneWithoutBodyIsDropped() throws Exception {
        MyFirebaseMessagingService service = service();
        // A message with only the plain "Title" and "Body" extras and no notification keys must
        // still produce a notification and a stored row.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("Title", "Order #7 packed").putExtra("Body", "Ready for pickup"));
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("Title", "No body"));
        waitUntil(() -> notifications.size() == 1);
        View screen = open().getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains("Ready for pickup"));
        // The body-less message posts nothing, so the count stays at one, and it is not stored
        // either.
        assertTrue(!shownTexts(screen).contains("No body"));
    }

    @Test
    public void withoutTheSinglePageSwitchTheNotificationStillOpensTheList() throws Exception {
        // With the switch off, open() still casts to SinglePageActivity, so the notification must
        // keep targeting it.
        AppConfig.singlePageEnabled = false;
        service().handleIntent(push("Weekend offers", "Fruit at half price", null));
        waitUntil(() -> notifications.size() == 1);
        View screen = open().getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains("Fruit at half price"));
    }

    @Test
    public void messagesStillShowAfterTheFirstServiceIsGone() throws Exception {
        ServiceController<MyFirebaseMessagingService> first = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        first.get().handleIntent(push("Weekend offers", "Fruit at half price", null));
        // Only a weak reference to the destroyed service remains, so the loop below can observe
        // whether it is collected.
        WeakReference<Object> gone = new WeakReference<>(first.destroy().get());
        first = null;
        // Robolectric keeps the pending intents it made, with their context; the platform does not.
        manager.cancelAll();
        org.robolectric.shadows.ShadowPendingIntent.reset();
        // The loop keeps requesting collection until the old instance is gone. The pending intent
        // and notification above are cleared first because they would otherwise hold it.
        waitUntil(() -> {
            System.gc();
            return gone.get() == null;
        });
        // A new instance must still post, so posting cannot depend on any state the first service
        // held.
        service().handleIntent(push("Order #12 shipped", "Your order is on its way", null));
        waitUntil(() -> notifications.size() == 1);
    }

    @Test
    public void newPushTokenIsSavedAndRegistersTheKeptDeviceId() throws Exception {
        MyFirebaseMessagingService service = service();
        // The NEW_TOKEN action takes the token path instead of the message path.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // Both conditions are needed: a device id is generated and kept, and the server then holds
        // a device under that id.
        waitUntil(() -> service.preferenceStore.getRandomUuid() != null
                && AccountRoutes.device(service.preferenceStore.getRandomUuid()) != null);
        String deviceId = service.preferenceStore.getRandomUuid();
        assertEquals("token-1", service.preferenceStore.getFirebaseToken());

        // A second token must update the same device record instead of creating another, because
        // the stored id is reused.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));
        waitUntil(() -> "token-2".equals(AccountRoutes.device(deviceId).get("token").getAsString()));
        assertEquals(deviceId, service.preferenceStore.getRandomUuid());
        assertEquals("android", AccountRoutes.device(deviceId).get("platform").getAsString());
    }
}
