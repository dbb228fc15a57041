/*
 * Passes order operations to ApiService and returns its results unchanged. Each method makes a
 * single service call with no local caching, and any failure propagates as the declared Exception.
 * The class holds no state besides the service, so its calls need no particular order. The placing
 * methods take a cart, slot, payment and address that the caller must gather first.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.data.PlaceOrderData;
import com.raltedor.platformapplication.features.payment.data.GiftCard;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.features.payment.data.Wallet;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The customer's orders on the server: placing, listing, cancelling and rescheduling them. */
public class OrderRepository {

    /**
     * The only dependency; every method delegates to it.
     */
    private final ApiService apiService;

    public OrderRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /** Cancels the order and returns it as the server left it. */
    public Order refreshOrder(String referenceNumber) throws Exception {
        return apiService.deleteOrder(referenceNumber);
    }

    public Order getOrder(String referenceNumber) throws Exception {
        return apiService.getOrder(referenceNumber);
    }

    /**
     * Returns the orders already shaped as an Epoxy list section for the order screens, not as
     * plain Order objects.
     */
    public EpoxySectionBuilder.OrderListSection<? extends EpoxyCallbacks.OrderCallbacks> getOrderListSection() throws Exception {
        return apiService.getOrders();
    }

    /**
     * Fetches one page of orders; ApiService decides how pages are numbered and sized.
     */
    public List<Order> getOrders(int page) throws Exception {
        return apiService.getOrdersPage(page);
    }

    /**
     * Moves the order with this reference number to the given slot and returns the order as the
     * server now has it.
     */
    public Order updateDeliverySlot(String referenceNumber, DeliveryTime slot) throws Exception {
        return apiService.updateOrderSlot(referenceNumber, slot);
    }

    /**
     * The delivery days the server offers, from which a DeliveryTime for placing or rescheduling
     * is chosen.
     */
    public ArrayList<DeliveryDay> getDeliveryDays() throws Exception {
        return apiService.getDeliverySlots();
    }

    /**
     * Places an order that carries an occasions JSON object but no address id, gift card or note,
     * and returns PlaceOrderData rather than an Order.
     */
    public PlaceOrderData placeSmeOrder(String name, String phone, String email, DeliveryType type,
                                        PaymentType paymentType, String customerId, List<CartItem> items,
                                        DeliveryTime slot, Card card, StoreAddress storeAddress, Wallet wallet,
                                        JSONObject occasions, Coupon coupon) throws Exception {
        return apiService.placeOrder(name, phone, email, type, paymentType, customerId, items, slot, card,
                storeAddress, wallet, occasions, coupon);
    }

    /**
     * The fuller form: besides the DeliveryType it takes an address id, a delivery type string, a
     * gift card and an order note, and it returns the created Order.
     */
    public Order placeOrder(String name, String phone, String email, DeliveryType type, Long addressId,
                            PaymentType paymentType, String deliveryType, String customerId, List<CartItem> items,
                            DeliveryTime slot, Card card, StoreAddress storeAddress, Wallet wallet, Coupon coupon,
                            GiftCard giftCard, String orderNote) throws Exception {
        return apiService.createOrder(name, phone, email, type, addressId, paymentType, deliveryType, customerId,
                items, slot, card, storeAddress, wallet, coupon, giftCard, orderNote);
    }
}
