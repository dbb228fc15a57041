/*
 * Checks that ApiService recovers from a token the server no longer accepts. It signs in again
 * with the stored login, retries the call, and stores the new token. A sign-in that is itself
 * refused ends in an AuthException instead. Each test builds the service from parts that share one
 * LocalStorage session, against a freshly reset ShopServer.
 */
package com.raltedor.platformapplication.repository.webservice.service;

import com.raltedor.platformapplication.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.data.remote.api.RemoteApi;
import com.raltedor.platformapplication.exception.AuthException;
import com.raltedor.platformapplication.firebase.FirebaseTokenManager;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

/** ApiService signs in again and retries a call when the server no longer knows its token. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest extends AppTest {
    private ShopServer server;
    private LocalStorage session;
    private ApiService api;
    private RemoteApi remoteApi;

    @Before
    public void setUp() throws Exception {
        // The same server is started for each test, so reset clears data and tokens left by
        // earlier tests.
        server = ShopServer.start();
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        session = new LocalStorage(app);
        ApiHostProvider host = new ApiHostProvider(new Config(session));
        remoteApi = RemoteApi.create(host);
        // The request factory, the service and the token manager all read and write the same
        // session, so a token refreshed by one is seen by the others.
        api = new ApiService(app, new ZSRequest.Factory(session), session,
                new StoreAddressRepository(AppDatabase.getAppDatabase(app).getStoreAddressDao()), host,
                new FirebaseTokenManager(session), null, remoteApi);
    }

    @Test
    public void expiredTokenSignsInAgainAndRetries() throws Exception {
        // The login stores an access token in session; it is kept to compare after the retry.
        api.login("+919800000001", "2468");
        String firstToken = session.getAccessToken();
        server.reset(); // the server forgets every token it issued

        // The call succeeds even though the server forgot the token, and the session now holds a
        // different token from a fresh sign-in.
        assertEquals("asha@example.com", api.getCustomer().getEmail());
        assertTrue(!firstToken.equals(session.getAccessToken()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signInRefusedAsUnauthorisedEndsInThatError() throws Exception {
        api.login("+919800000001", "2468");
        server.reset();
        // The original login route is read from the private routes map so it can be restored;
        // route() would otherwise leave the failing handler on the shared server for later tests.
        java.lang.reflect.Field field = ShopServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        java.util.Map<String, ShopServer.Route> routes = (java.util.Map<String, ShopServer.Route>) field.get(server);
        ShopServer.Route login = routes.get("POST /api/login");
        // From now on every sign-in is refused with 401, so the retry path cannot get a new token.
        server.route("POST", "/api/login", call -> {
            throw new ShopServer.Failure(401, "Invalid username or password");
        });
        try {
            api.getCustomer();
            fail("the customer was read without a token");
        } catch (AuthException expected) {
            assertEquals("Please sign in", expected.getMessage());
        } finally {
            // Restored in finally so the login route comes back whether or not the assertions
            // pass.
            routes.put("POST /api/login", login);
        }
    }
}
