/*
 * Lists pickup locations and records the one the customer picks. The list is LiveData from the
 * address DAO, while storeAddress is a plain snapshot read once in the constructor and replaced
 * only by selectPickupLocation.
 */
package com.raltedor.platformapplication.address.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;

import java.util.List;

public class PickupLocationViewModel extends ViewModel {

    private AddressDao pickupRepository;
    private StoreAddressRepository storeAddressRepository;

    public LiveData<List<PickupLocation>> pickupLocations;
    public StoreAddress storeAddress;

    public PickupLocationViewModel(AddressDao pickupRepository, StoreAddressRepository storeAddressRepository) {
        this.pickupRepository = pickupRepository;
        this.storeAddressRepository = storeAddressRepository;

        pickupLocations = this.pickupRepository.getPickupLocationsLiveData();
        storeAddress = this.storeAddressRepository.getStoreAddress();
    }

    /**
     * Marks the location as selected by id in the DAO, then converts it and keeps the result in
     * the field as well as saving it, so the field matches what was stored without reading it
     * back.
     */
    public void selectPickupLocation(PickupLocation location) {
        pickupRepository.selectPickupLocation(location.id);
        storeAddress = StoreAddress.toStoreAddress(location);
        storeAddressRepository.saveStoreAddress(storeAddress);
    }
}
