package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.address.data.ServiceableStore;
import com.raltedor.platformapplication.features.order.data.DeliveryType;

import org.json.JSONObject;

/**
 * Where the customer shops: the store id with either a delivery address or a pickup location.
 */
@Entity
public class StoreAddress {
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public PickupLocation pickupLocation;
    public Address customerDeliveryAddress;
    public ServiceableStore serviceableStore;
    public DeliveryType deliveryType;

    public StoreAddress(Long id, PickupLocation pickupLocation, Address customerDeliveryAddress,
                        ServiceableStore serviceableStore, DeliveryType deliveryType) {
        this.id = id;
        this.pickupLocation = pickupLocation;
        this.customerDeliveryAddress = customerDeliveryAddress;
        this.serviceableStore = serviceableStore;
        this.deliveryType = deliveryType;
    }

    /**
     * From the store object of the serviceable-area response; the caller sets the delivery address.
     */
    public static StoreAddress getStoreAddress(JSONObject store, DeliveryType deliveryType) {
        return new StoreAddress(store.optLong("id"), null, null,
                new Gson().fromJson(store.toString(), ServiceableStore.class), deliveryType);
    }

    /**
     * Pickup orders send the store address id as the pickup location id, so it takes the location's id.
     */
    public static StoreAddress toStoreAddress(PickupLocation location) {
        return new StoreAddress(location.id, location, null, null, DeliveryType.PICKUP);
    }
}
