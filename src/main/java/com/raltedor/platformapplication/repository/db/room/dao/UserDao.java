package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.repository.db.room.entity.Customer;

/**
 * The signed-in customer; getCustomer reads the first stored row.
 */
public interface UserDao {

    long insert(Customer customer);

    void deleteAll();

    Customer getCustomer();

    LiveData<Customer> observeCustomer();
}
