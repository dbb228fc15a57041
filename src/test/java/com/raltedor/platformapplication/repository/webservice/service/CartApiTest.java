package com.raltedor.platformapplication.repository.webservice.service;

import com.raltedor.platformapplication.AppTest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.data.remote.api.RemoteApi;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.checkout.data.CheckoutData;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.firebase.FirebaseTokenManager;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.ShopServer;

/** The cart through ApiService against the stand-in shop server: what the server keeps and the totals it computes. */
@RunWith(RobolectricTestRunner.class)
public class CartApiTest extends AppTest {

    @Test
    public void syncedCartComesBackWithTheServersTotals() throws Exception {
        ShopServer.start().reset();
        Application app = RuntimeEnvironment.getApplication();
        LocalStorage session = new LocalStorage(app);
        ApiHostProvider host = new ApiHostProvider(new Config(session));
        ApiService api = new ApiService(app, new ZSRequest.Factory(session), session,
                new StoreAddressRepository(AppDatabase.getAppDatabase(app).getStoreAddressDao()), host,
                new FirebaseTokenManager(session), null, RemoteApi.create(host));
        api.login("+919800000001", "2468");
        StoreAddress pickup = StoreAddress.toStoreAddress(new PickupLocation(1L, "Town Cart Central", "1 Main Street"));

        // 1 L of milk at 58 - 5 twice, and 5 croissants at 35 of which the shop has 3
        api.syncCart(Collections.singletonList(line(102, 2)), line(8, 5), pickup);
        List<CartItem> cart = api.getCartItems();

        assertEquals(2, cart.size());
        assertEquals(2, cart.get(0).getQuantity());
        assertEquals(3, cart.get(1).getQuantity());
        CheckoutData atPickup = api.checkout(cart, pickup, null);
        assertEquals(211.0, atPickup.orderAmount, 0.001);
        assertEquals(211.0, atPickup.payableAmount, 0.001);

        // delivered: 30 for delivery under 500, and SAVE10 takes 10% off
        StoreAddress home = new StoreAddress(1L, null, new Address(1L, "12 Market Road", "", "Bengaluru", "560001",
                "12.9716", "77.5946"), null, DeliveryType.DELIVERY);
        CheckoutData delivered = api.checkoutWithCoupon("SAVE10", cart, home);
        assertEquals(30.0, delivered.shippingAmount, 0.001);
        assertEquals(21.1, delivered.coupon.couponDiscount, 0.001);
        assertEquals(211.0 + 30.0 - 21.1, delivered.payableAmount, 0.001);
    }

    private static CartItem line(long id, int quantity) {
        return new CartItem(id, id, quantity, "", 100L, "", "", new ArrayList<>(), "", "", 0.0, 0.0, "");
    }
}
