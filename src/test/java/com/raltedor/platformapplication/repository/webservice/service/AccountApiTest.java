package com.raltedor.platformapplication.repository.webservice.service;

import com.raltedor.platformapplication.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.data.remote.api.RemoteApi;
import com.raltedor.platformapplication.exception.ValidationException;
import com.raltedor.platformapplication.firebase.FirebaseTokenManager;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.webservice.model.OrganizationData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

/** Sign-in, profile and organization through ApiService and RemoteApi, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest extends AppTest {
    private ShopServer server;
    private LocalStorage session;
    private ApiService api;
    private RemoteApi remoteApi;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        session = new LocalStorage(app);
        ApiHostProvider host = new ApiHostProvider(new Config(session));
        remoteApi = RemoteApi.create(host);
        api = new ApiService(app, new ZSRequest.Factory(session), session,
                new StoreAddressRepository(AppDatabase.getAppDatabase(app).getStoreAddressDao()), host,
                new FirebaseTokenManager(session), null, remoteApi);
    }

    @Test
    public void signInThenFetchTheCustomer() throws Exception {
        Customer signedIn = api.login("+919800000001", "2468");
        Customer me = api.getCustomer();

        assertEquals(signedIn.getId(), me.getId());
        assertEquals("Asha Rao", me.getName());
        assertEquals("12 Market Road", me.getDefaultAddress().getAddress());
        assertEquals("https://www.store.example/images/asha.png", me.getImageUrl());
    }

    @Test
    public void expiredTokenSignsInAgainAndRetries() throws Exception {
        api.login("+919800000001", "2468");
        String firstToken = session.getAccessToken();
        server.reset(); // the server forgets every token it issued

        assertEquals("asha@example.com", api.getCustomer().getEmail());
        assertTrue(!firstToken.equals(session.getAccessToken()));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try {
            api.login("+919800000001", "1111");
            fail();
        } catch (ValidationException e) {
            assertEquals("Invalid username or password", e.getMessage());
        }
        assertNull(session.getAccessToken());
    }

    @Test
    public void organizationComesThroughRemoteApi() {
        OrganizationData organization = api.getOrganization().blockingFirst().data;

        assertEquals("SAR", organization.getCurrency().getSymbol());
        assertEquals(100, organization.getConfig().getOrder().getMinimumOrderValue());
        assertEquals("ONLINE", organization.getConfig().getOrder().getPaymentMethods().get(1));
    }
}
