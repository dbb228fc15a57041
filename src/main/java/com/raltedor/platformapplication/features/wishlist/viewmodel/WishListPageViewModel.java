/*
 * Holds the wish list page state and performs cart changes on wish list items. The constructor
 * takes LiveData of the items and their count from the order DAO. Add and remove run BaseObserver
 * tasks that return a cart list, replace the local cart table with it, and call refreshData.
 * refreshData passes the stored wish list and cart to updateQuantities. hasAddress tracks whether
 * a customer address is selected and is rechecked on each ON_RESUME.
 */
package com.raltedor.platformapplication.features.wishlist.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.features.cart.data.MCartItem;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;

import java.util.HashMap;
import java.util.List;

public class WishListPageViewModel extends ViewModel implements LifecycleObserver {

    private OrderDao wishListDao;
    private CustomerRepository userDao;
    private CartRepository cartDao;
    public StoreAddressRepository addressDao;
    public LiveData<List<WishListItem>> wishListItems;
    public LiveData<Integer> wishListCount;
    private Config config;
    public MutableLiveData<Boolean> hasAddress = new MutableLiveData<>();
    /**
     * Shared by addItemToCart and removeItem, so the 300 ms debounce spans both: a remove 200 ms
     * after an add is dropped. Because it starts at construction, a click within 300 ms of
     * creation is dropped as well.
     */
    private long lastClickTime = System.currentTimeMillis();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        // postValue delivers the update asynchronously on the main thread, so observers see it
        // after this method returns.
        hasAddress.postValue(userDao.getSelectedAddress() != null);
    }

    public WishListPageViewModel(OrderDao wishListDao, CustomerRepository userDao,
            StoreAddressRepository addressDao, CartRepository cartDao, Config config) {
        new MutableLiveData<>();
        this.wishListDao = wishListDao;
        this.userDao = userDao;
        this.cartDao = cartDao;
        this.addressDao = addressDao;
        this.config = config;
        // Both LiveData objects are fetched once and kept for the life of the view model, and the
        // fragment observes them directly.
        wishListItems = wishListDao.getWishListItems();
        wishListCount = wishListDao.getWishListCount();
        // Starts false so the fragment builds no list until onResume confirms an address.
        hasAddress.postValue(false);
    }

    public void removeItem(WishListItem wishlistItem) {
        long currentTime = System.currentTimeMillis();
        // Debounce example: with the last accepted click at 1000 ms, a click at 1250 gives 250 <
        // 300 and returns, while a click at 1300 passes and becomes the new reference time.
        if (currentTime - lastClickTime < 300) {
            return;
        }
        lastClickTime = currentTime;

        // When the wish list feature is off, the click time is still recorded for the debounce,
        // but nothing else happens.
        if (config.isWishlistEnabled()) {
            BaseObserver task = new BaseObserver<List<CartItem>>(() -> wishListDao.removeItemFromCart(wishlistItem,
                    addressDao.getStoreAddress())) {
                @Override
                public void onResult(List<CartItem> data) {
                    // The returned cart list replaces the local cart table wholesale, then
                    // quantities are recomputed. onFailure leaves both tables unchanged.
                    cartDao.deleteAll();
                    cartDao.insertAll(data);
                    refreshData();
                }

                @Override
                public void onFailure(Throwable error) {
                }
            };
            task.execute();
        }
    }

    public void refreshQuantities(WishListItem wishListItem) {
        if (config.isWishlistEnabled()) {
            BaseObserver wishListTask = new BaseObserver<List<WishListItem>>(
                    () -> wishListDao.deleteWishListItem(wishListItem.getItemId())) {
                @Override
                public void onResult(List<WishListItem> list) {
                    // Builds an item-id-to-quantity map from the cart, then copies matching
                    // quantities onto the returned list. Items absent from the cart keep their
                    // quantity, and the updated objects are not written back here.
                    HashMap<Long, Integer> cartHashMap =
                            MCartItem.getCartHashMap(cartDao.getCartItems());
                    for (WishListItem wishListItem : list) {
                        if (cartHashMap.containsKey(wishListItem.getItemId())) {
                            Integer quantity = cartHashMap.get(wishListItem.getItemId());
                            wishListItem.setQuantity(quantity);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                }
            };
            wishListTask.execute();
        }
    }

    /**
     * Read from the repository on every call. The fragment treats a null result as no address
     * chosen.
     */
    public StoreAddress getStoreAddress() {
        return addressDao.getStoreAddress();
    }

    public void addItemToCart(WishListItem wishListItem) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 300) {
            return;
        }
        lastClickTime = currentTime;

        if (config.isWishlistEnabled()) {
            BaseObserver task = new BaseObserver<List<CartItem>>(
                    () -> wishListDao.addItemToCart(wishListItem, addressDao.getStoreAddress())) {
                @Override
                public void onResult(List<CartItem> data) {
                    cartDao.deleteAll();
                    cartDao.insertAll(data);
                    refreshData();
                }

                @Override
                public void onFailure(Throwable error) {
                }
            };
            task.execute();
        }
    }

    /**
     * Runs on the calling thread, including when called from task callbacks. It reads the full
     * wish list and cart and hands both to updateQuantities.
     */
    public void refreshData() {
        List<WishListItem> wishListItems = wishListDao.getWishListItemList();
        List<CartItem> cartItems = cartDao.getCartItems();
        wishListDao.updateQuantities(wishListItems, cartItems);
    }
}
