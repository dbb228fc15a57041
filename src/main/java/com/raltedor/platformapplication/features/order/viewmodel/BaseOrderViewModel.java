/*
 * Holds one order and its load and refresh status as LiveData, fetching through the repository
 * inside a BaseObserver and publishing results with postValue. loadOrder fetches an order by
 * reference number, stores it, chooses the step list from its delivery type and then marks loading
 * as succeeded. refreshOrder fetches an order it is given again and replaces the stored one. Each
 * call first posts a loading state, then an error or success state from the observer callbacks.
 */
package com.raltedor.platformapplication.features.order.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.MOrder;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.model.StepItem;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.common.util.ResponseLiveData;

import java.util.List;

public class BaseOrderViewModel extends ViewModel {
    public ResponseLiveData<Response> refreshState = new ResponseLiveData<>();
    public ResponseLiveData<Response> loadState = new ResponseLiveData<>();
    public MutableLiveData<Order> order = new MutableLiveData<>();
    private MutableLiveData<List<StepItem>> steps = new MutableLiveData<>();
    /**
     * Package-private so that subclasses in this package, such as the listing view model, can
     * reach it.
     */
    OrderRepository repository;
    private Application application;

    public BaseOrderViewModel(Application application, OrderRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public void refreshOrder(Order order) {
        refreshState.postValue(Response.loading());
        // The reference number is read inside the supplier when the observer runs it, not when
        // refreshOrder is called.
        new BaseObserver<Order>(() -> repository.refreshOrder(order.getReferenceNumber())) {
            @Override
            public void onFailure(Throwable throwable) {
                refreshState.postValue(Response.error(throwable));
            }

            @Override
            public void onResult(Order result) {
                refreshState.postValue(Response.success(result));
                // Qualified with the outer instance because the method parameter named order would
                // otherwise shadow the field.
                BaseOrderViewModel.this.order.postValue(result);
            }
        }.execute();
    }

    public void loadOrder(String referenceNumber) {
        loadState.postValue(Response.loading());
        new BaseObserver<Order>(() -> repository.getOrder(referenceNumber)) {
            @Override
            public void onFailure(Throwable throwable) {
                loadState.postValue(Response.error(throwable));
            }

            @Override
            public void onResult(Order result) {
                order.postValue(result);
                // Any other type, including a null delivery type, gets the pickup steps.
                if (result.getDeliveryType() == DeliveryType.DELIVERY) {
                    steps.postValue(MOrder.getOrderStepsDelivery(application));
                } else {
                    steps.postValue(MOrder.getOrderStepsPickup(application));
                }
                // Success is posted last, after the order and steps posts.
                loadState.postValue(Response.success(result));
            }
        }.execute();
    }

}
