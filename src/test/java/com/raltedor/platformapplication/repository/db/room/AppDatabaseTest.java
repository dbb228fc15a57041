/*
 * Exercises AppDatabase, the process-wide Room database. Older schema versions are simulated by
 * altering the current file, lowering its version and reopening it, so the migrations run on the
 * next open. The tests also check that a database missing Room's identity table still validates,
 * that the cart sums are correct, and that the notification queries work. LiveData results are
 * read through valueOf, which drains the main looper until a value arrives. After each test the
 * instance is closed and forgotten, so the next test opens it again.
 */
package com.raltedor.platformapplication.repository.db.room;

import com.raltedor.platformapplication.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.Notification;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Close before destroy, so the open file is released before the singleton reference is
        // dropped.
        AppDatabase.getAppDatabase(context).close();
        AppDatabase.destroyAppDatabase();
    }

    /** Closes the process-wide instance; the next getAppDatabase call opens the file again. */
    private AppDatabase reopen() {
        AppDatabase.getAppDatabase(context).close();
        AppDatabase.destroyAppDatabase();
        return AppDatabase.getAppDatabase(context);
    }

    private static CartItem cartItem(long id, int quantity, Double mrp, Double discount) {
        // The second id is always ten times the first; mrp and discount may be null, which the
        // totals test relies on.
        return new CartItem(id, id * 10, quantity, "", 5L, "item " + id, "full item " + id, null, null, null,
                mrp, discount, "brand");
    }

    /** The first value the LiveData delivers on the main thread once its query has run. */
    @SuppressWarnings("unchecked")
    private static <T> T valueOf(LiveData<T> liveData) throws InterruptedException {
        // One-slot arrays let the observer lambda write its value and flag.
        final Object[] value = new Object[1];
        final boolean[] delivered = new boolean[1];
        Observer<T> observer = v -> {
            value[0] = v;
            delivered[0] = true;
        };
        // observeForever needs no lifecycle owner, so this works outside any activity.
        liveData.observeForever(observer);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!delivered[0] && System.nanoTime() < end) {
            Thread.sleep(10);
            // Room delivers the LiveData value on the main thread, so the looper must be drained
            // for the observer to run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing the observer stops further deliveries once the first value has been read.
        liveData.removeObserver(observer);
        assertTrue("LiveData delivered no value", delivered[0]);
        return (T) value[0];
    }

    @Test
    public void freshDatabaseValidatesWhenOpenedWithoutItsIdentity() {
        // Dropping the table that holds Room's identity makes the next open treat the file as
        // unknown to it.
        AppDatabase.getAppDatabase(context).getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");

        // Without room_master_table Room validates every table before it writes the identity again.
        SupportSQLiteDatabase db = reopen().getOpenHelper().getWritableDatabase();

        // The reopened database reports version 11, the current schema.
        assertEquals(11, db.getVersion());
    }

    @Test
    public void version10DatabaseIsMigratedKeepingItsRows() throws Exception {
        AppDatabase.getAppDatabase(context).getCartItemDao().insert(cartItem(1, 2, 10.0, 1.0));
        SupportSQLiteDatabase db = AppDatabase.getAppDatabase(context).getOpenHelper().getWritableDatabase();
        db.execSQL("DROP TABLE Notification");
        // Dropping Notification and lowering the version to 10 makes reopen() run the migration
        // from 10, which must recreate that table; the insert below proves it did.
        db.setVersion(10);

        AppDatabase migrated = reopen();

        assertEquals(1, migrated.getCartItemDao().getAll().size());
        migrated.getNotificationDao().insert(new Notification("title", "body", null, 1L, null, "ORDER"));
        assertEquals(Integer.valueOf(1), valueOf(migrated.getNotificationDao().getNotificationCount()));
    }

    @Test
    public void version7DatabaseIsMigratedKeepingItsRows() throws Exception {
        AppDatabase.getAppDatabase(context).getCartItemDao().insert(cartItem(1, 2, 10.0, 1.0));
        SupportSQLiteDatabase db = AppDatabase.getAppDatabase(context).getOpenHelper().getWritableDatabase();
        // These tables, the isWishlisted column and the newer StoreAddress layout are removed, so
        // the file looks like version 7 before the migration chain runs.
        for (String table : Arrays.asList("WishListItem", "Category", "FooterLink", "Notification", "StoreAddress")) {
            db.execSQL("DROP TABLE " + table);
        }
        db.execSQL("ALTER TABLE CartItem DROP COLUMN isWishlisted");
        db.execSQL("CREATE TABLE StoreAddress (id INTEGER PRIMARY KEY AUTOINCREMENT, deliveryType TEXT,"
                + " deliveryAddress TEXT DEFAULT '', customerAddressId INT DEFAULT -1)");
        // The old row stores its delivery type as text, and after migration it must read back as
        // DeliveryType.PICKUP.
        db.execSQL("INSERT INTO StoreAddress (deliveryType) VALUES ('PICKUP')");
        db.setVersion(7);

        AppDatabase migrated = reopen();

        assertEquals(1, migrated.getCartItemDao().getAll().size());
        assertEquals(DeliveryType.PICKUP, migrated.getStoreAddressDao().getStoreAddress().deliveryType);
    }

    @Test
    public void cartTotalsSumPerRowTimesQuantity() throws Exception {
        CartDao cartDao = AppDatabase.getAppDatabase(context).getCartItemDao();
        // An empty cart gives null rather than zero, because a SQL SUM over no rows is NULL.
        assertNull(valueOf(cartDao.getTotalMrp()));

        cartDao.insertAll(Arrays.asList(cartItem(1, 3, 100.0, 20.0), cartItem(2, 2, 50.0, 5.0)));
        cartDao.insert(cartItem(3, 4, 30.0, null));

        assertEquals(Integer.valueOf(3), valueOf(cartDao.getCount()));
        // Per row, price × quantity: 3 × 100 + 2 × 50 + 4 × 30 = 520. Discounts: 3 × 20 + 2 × 5 =
        // 70, with the null row adding nothing.
        assertEquals(520.0, valueOf(cartDao.getTotalMrp()), 0.001);
        assertEquals(70.0, valueOf(cartDao.getTotalDiscount()), 0.001);
        // The row without a discount adds nothing to the selling price total.
        assertEquals(330.0, valueOf(cartDao.getTotalSellingPrice()), 0.001);
    }

    @Test
    public void notificationsAreListedNewestFirstAndDeleted() throws Exception {
        NotificationDao dao = AppDatabase.getAppDatabase(context).getNotificationDao();
        dao.insert(new Notification("Order #1 shipped", "on its way", "http://img", 100L, "link", "ORDER"));
        dao.insert(new Notification("Sale", "20% off", null, 300L, "", "PROMOTION"));
        // Timestamps 100, 300 and 200 are inserted out of order, so the listing must sort them
        // with the largest first.
        dao.insert(new Notification("Order #2 shipped", "also on its way", null, 200L, null, "ORDER"));

        List<Notification> stored = valueOf(dao.getNotifications());
        assertEquals(Arrays.asList("Sale", "Order #2 shipped", "Order #1 shipped"),
                Arrays.asList(stored.get(0).title, stored.get(1).title, stored.get(2).title));
        Notification first = stored.get(2);
        assertEquals(Arrays.asList("on its way", "http://img", 100L, "link", "ORDER"),
                Arrays.asList(first.description, first.imageUrl, first.timestamp, first.deepLink, first.notificationType));

        dao.delete(stored.get(0));
        // One row is removed by entity and one by id; both paths must delete, leaving only the
        // oldest.
        dao.deleteById(stored.get(1).getId());
        List<Notification> left = valueOf(dao.getNotifications());
        assertEquals(1, left.size());
        assertEquals(first.getId(), left.get(0).getId());

        dao.deleteAll();
        assertEquals(Integer.valueOf(0), valueOf(dao.getNotificationCount()));
    }
}
