/*
 * Declares storage for pickup locations: bulk insert, clearing, a one-time read, and a LiveData
 * read that follows changes to the table.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;

import java.util.List;

public interface PickupLocationDao {

    void insertAll(List<PickupLocation> locations);

    void deleteAll();

    List<PickupLocation> getAll();

    LiveData<List<PickupLocation>> observeAll();
}
