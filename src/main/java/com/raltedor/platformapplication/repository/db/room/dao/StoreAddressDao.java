/*
 * Declares the storage calls for the selected store address: an insert that returns the row id, a
 * clear, a one-off read and an observable read.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;

public interface StoreAddressDao {

    Long insert(StoreAddress address);

    void deleteAll();

    StoreAddress getStoreAddress();

    LiveData<StoreAddress> observeStoreAddress();
}
