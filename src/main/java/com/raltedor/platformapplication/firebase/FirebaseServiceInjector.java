/*
 * Dagger members injector for MyFirebaseMessagingService. injectMembers resolves the local
 * storage, notification DAO and API service providers and assigns each one to the service's
 * package-private field through the static inject methods. The service requests injection in
 * onCreate before calling super, so the fields are set before any callback uses them.
 */
package com.raltedor.platformapplication.firebase;

import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseServiceInjector implements MembersInjector<MyFirebaseMessagingService> {
    private final Provider<LocalStorage> preferenceStoreProvider;
    private final Provider<NotificationDao> notificationDaoProvider;
    private final Provider<ApiService> apiServiceProvider;

    public FirebaseServiceInjector(Provider<LocalStorage> preferenceStoreProvider, Provider<NotificationDao> notificationDaoProvider, Provider<ApiService> apiServiceProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.notificationDaoProvider = notificationDaoProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(MyFirebaseMessagingService instance) {
        // Each provider is queried once per injection, so the service keeps whatever instances
        // those bindings supplied at that moment.
        injectPreferenceStore(instance, preferenceStoreProvider.get());
        injectNotificationDao(instance, notificationDaoProvider.get());
        injectApiService(instance, apiServiceProvider.get());
    }

    /**
     * Static so that component code can set this single field without holding an injector
     * instance.
     */
    public static void injectPreferenceStore(MyFirebaseMessagingService myFirebaseMessagingService,
                                             LocalStorage preferenceStore) {
        myFirebaseMessagingService.preferenceStore = preferenceStore;
    }

    public static void injectNotificationDao(MyFirebaseMessagingService myFirebaseMessagingService,
            NotificationDao notificationDao) {
        myFirebaseMessagingService.notificationDao = notificationDao;
    }

    public static void injectApiService(MyFirebaseMessagingService myFirebaseMessagingService,
            ApiService apiService) {
        myFirebaseMessagingService.apiService = apiService;
    }
}
