package com.raltedor.platformapplication.features.address.data;

/**
 * The store that serves a delivery address (the store object of the serviceable-area answer).
 */
public class ServiceableStore {
    public Long id;
    public String name;
    public String address;
}
