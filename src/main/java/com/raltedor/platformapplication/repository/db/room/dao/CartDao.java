/*
 * Declares cart persistence: single and bulk insert or delete, clearing, a full read both once and
 * as LiveData, and LiveData aggregates for item count and the MRP, discount and selling-price
 * totals.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.repository.db.room.entity.CartItem;

import java.util.List;

public interface CartDao {

    void insertAll(List<CartItem> cartItems);

    long insert(CartItem cartItems);

    LiveData<List<CartItem>> getAllLive();

    List<CartItem> getAll();

    void deleteAll(List<CartItem> cartItems);

    void delete(CartItem cartItem);

    LiveData<Integer> getCount();


    void clear();

    LiveData<Double> getTotalMrp();

    LiveData<Double> getTotalDiscount();

    LiveData<Double> getTotalSellingPrice();
}
