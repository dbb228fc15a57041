package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.features.cart.data.MCartItem;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import java.util.HashMap;
import java.util.List;

/** The wishlist: kept on the server, cached in the WishListItem table, with cart quantities on it. */
public class OrderDao {

    private final ApiService apiService;
    private final WishListItemDao wishListItemDao;

    public OrderDao(ApiService apiService, WishListItemDao wishListItemDao) {
        this.apiService = apiService;
        this.wishListItemDao = wishListItemDao;
    }

    public LiveData<List<WishListItem>> getWishListItems() {
        return wishListItemDao.observeAll();
    }

    public LiveData<Integer> getWishListCount() {
        return wishListItemDao.observeCount();
    }

    public List<WishListItem> getWishListItemList() {
        return wishListItemDao.getAll();
    }

    /** Fetches the wishlist from the server into the cache (after sign-in). */
    public List<WishListItem> fetchAddresses() throws Exception {
        return store(apiService.getWishList());
    }

    /** One more of the item in the server's cart; returns the cart. */
    public List<CartItem> addItemToCart(WishListItem item, StoreAddress storeAddress) throws Exception {
        return apiService.incrementCartItem(item, storeAddress);
    }

    /** One less of the item in the server's cart; returns the cart. */
    public List<CartItem> removeItemFromCart(WishListItem item, StoreAddress storeAddress) throws Exception {
        return apiService.decrementCartItem(item, storeAddress);
    }

    /** Takes the product off the wishlist; returns the wishlist as the server left it. */
    public List<WishListItem> deleteWishListItem(long productId) throws Exception {
        return store(apiService.removeFromWishList(productId));
    }

    /** Puts the cart's quantities on the wishlist items and saves them. */
    public void updateQuantities(List<WishListItem> wishListItems, List<CartItem> cartItems) {
        HashMap<Long, Integer> quantities = MCartItem.getCartHashMap(cartItems);
        for (WishListItem item : wishListItems) {
            Integer quantity = quantities.get(item.getItemId());
            item.setQuantity(quantity == null ? 0 : quantity);
        }
        store(wishListItems);
    }

    private List<WishListItem> store(List<WishListItem> items) {
        wishListItemDao.deleteAll();
        wishListItemDao.insertAll(items);
        return items;
    }
}
