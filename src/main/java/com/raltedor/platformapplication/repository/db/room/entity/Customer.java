package com.raltedor.platformapplication.repository.db.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.raltedor.platformapplication.features.address.data.Address;

import java.util.List;

/**
 * The signed-in customer, filled field by field. customerString is the text the order calls send
 * as the customer; addresses and the default address are stored as text columns.
 */
@Entity
public class Customer {
    @PrimaryKey
    @NonNull
    public Long id;
    public String name;
    public String email;
    public String phone;
    public String imageUrl;
    public String customerString;
    public List<Address> addresses;
    public Address defaultAddress;

    @NonNull
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCustomerString() {
        return customerString;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public Address getDefaultAddress() {
        return defaultAddress;
    }
}
