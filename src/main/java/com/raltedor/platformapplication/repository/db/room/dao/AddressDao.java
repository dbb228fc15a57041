package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.network.task.NoOpObserver;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import java.util.List;

/**
 * Finding the store that serves an address, the pickup locations (from the server, cached in the
 * local database) and the chosen one, and clearing the cart when the store changes.
 */
public class AddressDao {
    private final ApiService apiService;
    private final PickupLocationDao pickupLocationDao;
    private final CartDao cartDao;
    private final LocalStorage localStorage;

    public AddressDao(ApiService apiService, PickupLocationDao pickupLocationDao, CartDao cartDao,
                      LocalStorage localStorage) {
        this.apiService = apiService;
        this.pickupLocationDao = pickupLocationDao;
        this.cartDao = cartDao;
        this.localStorage = localStorage;
    }

    /** The store that delivers to this place; an address no store serves throws. */
    public StoreAddress findStoreAddress(String latitude, String longitude, String pincode) throws Exception {
        return apiService.checkServiceArea(latitude, longitude, pincode);
    }

    /**
     * The cached pickup locations, refreshed from the server in the background. A read waits for a
     * refresh to put the new locations in, so that it never finds the table emptied between.
     */
    public LiveData<List<PickupLocation>> getPickupLocationsLiveData() {
        new NoOpObserver<>(() -> {
            List<PickupLocation> locations = apiService.getPickupLocations();
            synchronized (pickupLocationDao) {
                pickupLocationDao.deleteAll();
                pickupLocationDao.insertAll(locations);
            }
            return locations;
        }).execute();
        return pickupLocationDao.observeAll();
    }

    public List<PickupLocation> getPickupLocations() {
        synchronized (pickupLocationDao) {
            return pickupLocationDao.getAll();
        }
    }

    public void selectPickupLocation(Long id) {
        localStorage.savePickupLocationId(id);
    }

    public void clearCartItems() {
        cartDao.clear();
    }
}
