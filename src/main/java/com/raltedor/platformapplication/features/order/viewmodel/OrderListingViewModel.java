/*
 * Drives an order-history screen. It loads a paged OrderListSection when its lifecycle owner
 * resumes, extends that section page by page, and offers delivery-day lookup, delivery-slot
 * updates, order refresh and loading an order's items as cart items. Remote calls run through
 * BaseObserver on the OrderRepository and publish Response states to LiveData, while the
 * CartRepository maps an order to cart items and clears the cart. After a slot update or a refresh
 * succeeds, the whole list is requested again through loadOrders. It must be registered as an
 * observer on a lifecycle for the resume-time load to happen.
 */
package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.raltedor.platformapplication.epoxy.EpoxyCallbacks.OrderCallbacks;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder.OrderListSection;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.common.util.ResponseLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderListingViewModel extends BaseOrderViewModel implements LifecycleObserver {
    public final ResponseLiveData<Response<List<DeliveryDay>>> deliveryDays = new ResponseLiveData<>();
    /**
     * Carries the outcome of updateDeliverySlot, separate from the inherited order field.
     */
    public final ResponseLiveData<Response<Order>> order2 = new ResponseLiveData<>();
    public final MutableLiveData<OrderListSection<? extends OrderCallbacks>> orders = new MutableLiveData<>();
    private final ResponseLiveData<Response<List<CartItem>>> cartItems = new ResponseLiveData<>();
    private final CartRepository localRepository;
    /**
     * The same object as the inherited repository field, kept under its own name.
     */
    private final OrderRepository remoteRepository;

    public OrderListingViewModel(Application application, OrderRepository repository,
                                 CartRepository localRepository) {
        super(application, repository);
        this.localRepository = localRepository;
        this.remoteRepository = repository;
    }


    /**
     * Runs on every ON_RESUME of the observed lifecycle, so returning to the screen reloads the
     * list and replaces the orders value.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void loadOrders() {
        loadState.postValue(Response.loading());
        // Shares loadState with the inherited loadOrder, so both report through one status.
        new BaseObserver<OrderListSection<? extends OrderCallbacks>>(remoteRepository::getOrderListSection) {
            @Override
            public void onFailure(Throwable throwable) {
                loadState.postValue(Response.error(throwable));
            }

            @Override
            public void onResult(OrderListSection<? extends OrderCallbacks> result) {
                orders.postValue(result);
                loadState.postValue(Response.success(result));
            }
        }.execute();
    }

    /**
     * Fetches the order remotely by reference number, then asks the cart repository for the items
     * matching that order; any exception from either call is thrown to the caller.
     */
    private List<CartItem> fetchCartItems(String orderId) throws Exception {
        Order order = this.remoteRepository.getOrder(orderId);
        return localRepository.getCartItems(order);
    }

    public void updateDeliverySlot(String day, DeliveryTime time) {
        // Uses setValue, so this method must be called on the main thread.
        order2.setValue(Response.loading());
        new BaseObserver<Order>(
                () -> (remoteRepository.updateDeliverySlot(day, time))) {
            @Override
            public void onFailure(Throwable throwable) {
                order2.postValue(Response.error(throwable));
            }

            @Override
            public void onResult(Order result) {
                order2.postValue(Response.success(result));
                // Clearing the cart and reloading the list happen only on success.
                localRepository.clearCart();
                loadOrders();
            }
        }.execute();
    }

    @Override
    public void refreshOrder(Order order) {
        refreshState.postValue(Response.loading());
        new BaseObserver<Order>(() -> remoteRepository.refreshOrder(order.getReferenceNumber())) {
            @Override
            public void onFailure(Throwable throwable) {
                refreshState.postValue(Response.error(throwable));
            }

            @Override
            public void onResult(Order item) {
                refreshState.postValue(Response.success(item));
                loadOrders();
            }
        }.execute();
    }

    public LiveData<Response<List<CartItem>>> getCartItems() {
        return cartItems;
    }

    public void fetchDeliveryDays() {
        // Also uses setValue, so this method must be called on the main thread.
        deliveryDays.setValue(Response.loading());
        new BaseObserver<ArrayList<DeliveryDay>>(remoteRepository::getDeliveryDays) {
            @Override
            public void onFailure(Throwable throwable) {
                deliveryDays.postValue(Response.error(throwable));
            }

            @Override
            public void onResult(ArrayList<DeliveryDay> result) {
                deliveryDays.postValue(Response.success(result));
            }
        }.execute();
    }

    public void loadNextOrders() {
        OrderListSection<? extends OrderCallbacks> result = orders.getValue();
        // Requires a first section to be loaded already, since requireNonNull throws
        // NullPointerException otherwise; returns at once when the section reports no further
        // pages.
        if (!Objects.requireNonNull(result).hasMore())
            return;
        // The section is marked as loading before the request, and the same instance is appended
        // to and posted again so that observers redraw it.
        result.markLoading();
        new BaseObserver<List<Order>>(() -> remoteRepository.getOrders(result.getPageNumber())) {
            @Override
            public void onFailure(Throwable e) {
                // Page errors go to loadState, the same status used by the first load.
                loadState.postValue(Response.error(e));
            }

            @Override
            public void onResult(List<Order> result1) {
                result.appendOrders(result1);
                orders.postValue(result);
            }
        }.execute();
    }

    public void loadOrderItems(Order order) {
        cartItems.postValue(Response.loading());
        // The result is the remote order mapped to local cart items through fetchCartItems.
        new BaseObserver<List<CartItem>>(() -> fetchCartItems(order.getReferenceNumber())) {
            @Override
            public void onResult(List<CartItem> result) {
                cartItems.postValue(Response.success(result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                cartItems.postValue(Response.error(throwable));
            }
        }.execute();
    }

    public boolean isOrderListEmpty() {
        OrderListSection<? extends OrderCallbacks> result = orders.getValue();
        // Assumes a section has been loaded; a loaded count of zero or less counts as empty.
        return result.getLoadedCount() <= 0;
    }
}
