package com.raltedor.platformapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.data.remote.api.RemoteApi;
import com.raltedor.platformapplication.databinding.ProductDetailBinding2;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.features.pages.ui.SplashPage;
import com.raltedor.platformapplication.firebase.FirebaseTokenManager;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.payment.fragments.PaymentFragment;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;
import com.raltedor.platformapplication.repository.webservice.service.ZSRequest;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

/**
 * Base of the cart, checkout and order tests: a customer of the stand-in shop (Asha, signed in
 * through ApiService) who shops at a pickup location, and the app started from its launcher.
 */
public abstract class ShopperTest extends AppTest {
    protected Application app;
    protected ApiService api;
    protected SinglePageActivity page;
    protected ActivityController<SinglePageActivity> pageController;

    /** Resets the shop, signs Asha in and picks the central pickup location, as the address screens would. */
    protected void signInAtPickup() throws Exception {
        atPickup();
        new CustomerRepository(app, api, new LocalStorage(app)).login("+919800000001", "2468");
    }

    /** Resets the shop and picks the central pickup location, as a guest does on the address screens. */
    protected void atPickup() throws Exception {
        ShopServer.start().reset();
        app = RuntimeEnvironment.getApplication();
        LocalStorage session = new LocalStorage(app);
        ApiHostProvider host = new ApiHostProvider(new Config(session));
        StoreAddressRepository stores = new StoreAddressRepository(AppDatabase.getAppDatabase(app).getStoreAddressDao());
        api = new ApiService(app, new ZSRequest.Factory(session), session, stores, host,
                new FirebaseTokenManager(session), null, RemoteApi.create(host));
        stores.saveStoreAddress(StoreAddress.toStoreAddress(new PickupLocation(1L, "Town Cart Central", "1 Main Street, Bengaluru")));
    }

    /** Starts the app from its launcher and waits for the home page. */
    protected void openApp() throws Exception {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        pageController = Robolectric.buildActivity(SinglePageActivity.class, next).setup();
        page = pageController.get();
        waitUntil(() -> shown().contains("Shop by category"));
    }

    protected void openCart() throws Exception {
        BottomNavigationView navigation = find(BottomNavigationView.class, page.getWindow().getDecorView());
        navigation.setSelectedItemId(com.raltedor.towncart.R.id.cart);
        idle();
    }

    /**
     * Acts as the browser on the payment page the shown PaymentFragment opened: posts its form to the
     * shop and hands the address the shop sends it on to to the fragment's web view client.
     */
    protected void completePaymentPage() throws Exception {
        waitUntil(() -> paymentShown() != null);
        Fragment payment = paymentShown();
        JSONObject pay = new JSONObject(payment.getArguments().getString("pay_obj"));
        HttpURLConnection post = (HttpURLConnection) new URL(pay.getString("redirectUrl")).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write(pay.getJSONObject("formData").toString().getBytes(StandardCharsets.UTF_8));
        String next = post.getHeaderField("Location");
        WebView web = find(WebView.class, payment.requireView());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        idle();
    }

    private Fragment paymentShown() {
        Fragment shown = page.getSupportFragmentManager().findFragmentById(com.raltedor.towncart.R.id.container);
        return shown instanceof PaymentFragment && shown.isResumed() ? shown : null;
    }

    /** The first product cell shown for that product. */
    protected ProductDetailBinding2 cell(String name) {
        for (ProductDetailBinding2 cell : bindings(ProductDetailBinding2.class)) {
            if (name.contentEquals(cell.itemNameText.getText())) return cell;
        }
        throw new AssertionError("no cell for " + name + " in " + shown());
    }

    /** Taps the add button of the product's cell and waits until the cart holds that many units in all. */
    protected void addToCart(String name, int units) throws InterruptedException {
        cell(name).mboundView2.performClick();
        waitUntil(() -> AppDatabase.getAppDatabase(page).getCartItemDao().getAll().stream().mapToInt(CartItem::getQuantity).sum() == units);
    }

    protected List<String> shown() {
        return shownTexts(page.getWindow().getDecorView());
    }

    /** Lets the main looper and the server calls run for a while. */
    protected static void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The data bindings of that type shown in the window. */
    protected <T> List<T> bindings(Class<T> type) {
        return bindings(type, page.getWindow().getDecorView());
    }

    /** The data bindings of that type shown under root (a dialog's window, for one). */
    protected static <T> List<T> bindings(Class<T> type, View root) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        Object binding = view.getTag(0x7f7f0001); // the stand-in ViewDataBinding's root tag
        if (type.isInstance(binding) && view.isShown()) found.add(type.cast(binding));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    protected static <T extends View> T find(Class<T> type, View view) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
