/*
 * Static conversion pairs between objects and the text kept in database columns. Gson writes
 * objects and lists as JSON, and each TypeToken gives Gson the generic list type it needs to read
 * elements back as the right class. The delivery type is stored by its enum constant's name
 * instead.
 */
package com.raltedor.platformapplication.repository.db.room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.address.data.ServiceableStore;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Column conversions for the DAOs: objects and lists are stored as JSON text, the delivery type by
 * its name. null stays null both ways.
 */
public class Converters {
    /**
     * One shared instance; Gson is thread-safe, so concurrent DAO calls can use it together.
     */
    private static final Gson gson = new Gson();

    /**
     * Gson would write a null value as the text null; checking first stores SQL NULL instead.
     */
    private static String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    public static String fromStringList(ArrayList<String> list) {
        return toJson(list);
    }

    public static ArrayList<String> toStringList(String value) {
        // Gson.fromJson returns null for null input, so the read side needs no check of its own.
        return gson.fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * The same conversion under a second name; both pairs write identical JSON, for example
     * ["a","b"] for a two-element list.
     */
    public static String listToString(ArrayList<String> list) {
        return fromStringList(list);
    }

    public static ArrayList<String> stringToList(String value) {
        return toStringList(value);
    }

    public static String fromSubCategories(List<Category> categories) {
        return toJson(categories);
    }

    public static List<Category> toSubCategories(String value) {
        return gson.fromJson(value, new TypeToken<List<Category>>() {}.getType());
    }

    public static String pickupLocationToString(PickupLocation location) {
        return toJson(location);
    }

    public static PickupLocation stringToPickupLocation(String value) {
        // Single objects need no TypeToken: the class alone tells Gson what to build.
        return gson.fromJson(value, PickupLocation.class);
    }

    public static String addressToString(Address address) {
        return toJson(address);
    }

    public static Address stringToAddress(String value) {
        return gson.fromJson(value, Address.class);
    }

    public static String addressesToString(List<Address> addresses) {
        return toJson(addresses);
    }

    public static List<Address> stringToAddresses(String value) {
        return gson.fromJson(value, new TypeToken<List<Address>>() {}.getType());
    }

    public static String serviceableStoreToString(ServiceableStore store) {
        return toJson(store);
    }

    public static ServiceableStore stringToServiceableStore(String value) {
        return gson.fromJson(value, ServiceableStore.class);
    }

    public static String deliveryTypeToString(DeliveryType type) {
        return type == null ? null : type.name();
    }

    public static DeliveryType stringToDeliveryType(String value) {
        // valueOf needs the exact constant name; any other stored text throws
        // IllegalArgumentException.
        return value == null ? null : DeliveryType.valueOf(value);
    }
}
