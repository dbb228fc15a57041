/*
 * Declares the wishlist table's storage calls: bulk and single inserts, a clear, a one-off read of
 * all rows, and observable reads of the rows and of their count.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;

import java.util.List;

public interface WishListItemDao {

    void insertAll(List<WishListItem> items);

    long insert(WishListItem items);

    void deleteAll();

    List<WishListItem> getAll();

    LiveData<List<WishListItem>> observeAll();

    LiveData<Integer> observeCount();
}
