package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;

/**
 * Where the customer shops: the one selected store address (delivery address with its store, or
 * pickup location), kept in the local database.
 */
public class StoreAddressRepository {
    private final StoreAddressDao storeAddressDao;

    public StoreAddressRepository(StoreAddressDao storeAddressDao) {
        this.storeAddressDao = storeAddressDao;
    }

    /** Replaces the selection. */
    public void saveStoreAddress(StoreAddress storeAddress) {
        storeAddressDao.deleteAll();
        storeAddressDao.insert(storeAddress);
    }

    public StoreAddress getStoreAddress() {
        return storeAddressDao.getStoreAddress();
    }

    public LiveData<StoreAddress> getStoreAddressLiveData() {
        return storeAddressDao.observeStoreAddress();
    }

    public void clearStoredAddresses() {
        storeAddressDao.deleteAll();
    }

    /** The id of the selected store, which the organization and navigation calls send as storeId; null before one is picked. */
    public Long getOrganizationId() {
        StoreAddress storeAddress = getStoreAddress();
        return storeAddress == null ? null : storeAddress.id;
    }
}
