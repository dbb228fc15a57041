package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.features.checkout.data.CheckoutData;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import java.util.List;

/**
 * The cart as checkout, orders and the wishlist use it: the local cart table, priced and re-ordered
 * on the server.
 */
public class CartRepository {
    private final CartDao cartDao;
    private final ApiService apiService;

    public CartRepository(CartDao cartDao, ApiService apiService) {
        this.cartDao = cartDao;
        this.apiService = apiService;
    }

    /** The server's checkout for the local cart at this store, with the coupon if one is given. */
    public CheckoutData getCheckoutData(StoreAddress storeAddress, Coupon coupon) throws Exception {
        return apiService.checkout(cartDao.getAll(), storeAddress, coupon == null ? null : coupon.name);
    }

    public CheckoutData applyCoupon(String couponCode, StoreAddress storeAddress) throws Exception {
        return apiService.checkoutWithCoupon(couponCode, cartDao.getAll(), storeAddress);
    }

    /** The products' own discount on the whole cart, discount * quantity summed (checkout adds it to the payable to show the price). */
    public LiveData<Double> getCartAmount() {
        return cartDao.getTotalDiscount();
    }

    public List<CartItem> getCartItems() {
        return cartDao.getAll();
    }

    /** Adds the order's items to the server's cart and keeps the cart it answers with. */
    public List<CartItem> getCartItems(Order order) throws Exception {
        List<CartItem> cartItems = apiService.reorderToCart(order, cartDao.getAll());
        cartDao.clear();
        cartDao.insertAll(cartItems);
        return cartItems;
    }

    public void clearCart() {
        cartDao.clear();
    }

    public void deleteAll() {
        cartDao.clear();
    }

    public void insertAll(List<CartItem> cartItems) {
        cartDao.insertAll(cartItems);
    }
}
