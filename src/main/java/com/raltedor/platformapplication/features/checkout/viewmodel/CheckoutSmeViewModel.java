/*
 * Holds the state of a checkout screen in LiveData fields and fills them from repositories. On
 * each resume it loads the stored address and customer details, then fetches checkout data for the
 * coupon already held. That fetch sets the order, payable and shipping amounts and the delivery
 * days, with a day and slot preselected. applyCoupon sends the typed code and, on success,
 * replaces the amounts and the coupon. payableTotal and couponDiscount are recomputed by mediators
 * whenever one of their inputs changes. placeOrder sends the collected fields and clears the cart
 * on success; results arrive through postValue and so reach observers on the main thread.
 */
package com.raltedor.platformapplication.features.checkout.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.common.util.PriceUtils;
import com.raltedor.platformapplication.features.checkout.data.CheckoutData;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.PlaceOrderData;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LifecycleObserver so that changeAddress, bound to ON_RESUME, runs only once this view
 * model is registered as an observer of a lifecycle.
 */
public class CheckoutSmeViewModel extends ViewModel implements LifecycleObserver {
    private CartRepository checkoutRepository;
    private OrderRepository orderRepository;
    private StoreAddressRepository storeAddressRepository;
    private CustomerRepository customerRepository;
    public MutableLiveData<Boolean> canPlaceOrder = new MutableLiveData<>();
    public MutableLiveData<DeliveryType> deliveryType;
    public MutableLiveData<List<DeliveryTime>> deliveryTimes;
    public MutableLiveData<String> couponCode;
    public MutableLiveData<Coupon> coupon = new MutableLiveData<>();
    public MutableLiveData<DeliveryDay> deliveryDay;
    public MutableLiveData<DeliveryTime> deliveryTime;
    /**
     * Carries the outcome of applyCoupon, holding the coupon only; checkoutDataResponse below
     * carries the full result of fetchCheckoutData.
     */
    public MutableLiveData<Response<Coupon>> checkoutResponse;
    public MutableLiveData<Response<CheckoutData>> checkoutDataResponse;
    public MutableLiveData<StoreAddress> storeAddress;
    public MutableLiveData<List<DeliveryDay>> deliveryDays;
    public MutableLiveData<Response<PlaceOrderData>> placeOrderResponse;
    public MutableLiveData<String> customerEmail;
    public MutableLiveData<String> customerName;
    public MutableLiveData<String> customerPhone;
    public MutableLiveData<String> deliveryAddress;
    /**
     * As a MediatorLiveData, this runs its source callbacks only while it has an active observer,
     * so reading getValue without observing it can return an old value or null.
     */
    public MediatorLiveData<Double> couponDiscount = new MediatorLiveData<>();
    public MutableLiveData<Double> shippingAmount = new MutableLiveData<>();
    public MutableLiveData<Double> orderAmount = new MutableLiveData<>();
    public MutableLiveData<Double> payableAmount = new MutableLiveData<>();
    public LiveData<Double> payableLiveData;
    public MediatorLiveData<Double> payableTotal = new MediatorLiveData<>();
    /**
     * Cash on delivery is used until setPaymentType is called; placeOrder reads this plain field
     * when its request is built, so a change has no observers to notify.
     */
    private PaymentType paymentType = PaymentType.COD;

    public CheckoutSmeViewModel(CartRepository checkoutRepository, OrderRepository orderRepository, StoreAddressRepository storeAddressRepository, CustomerRepository customerRepository) {
        this.checkoutRepository = checkoutRepository;
        this.orderRepository = orderRepository;
        this.storeAddressRepository = storeAddressRepository;
        this.customerRepository = customerRepository;
        deliveryType = new MutableLiveData<>();
        deliveryTimes = new MutableLiveData<>();
        couponCode = new MutableLiveData<>();
        deliveryDay = new MutableLiveData<>();
        deliveryTime = new MutableLiveData<>();
        checkoutResponse = new MutableLiveData<>();
        checkoutDataResponse = new MutableLiveData<>();
        storeAddress = new MutableLiveData<>();
        deliveryDays = new MutableLiveData<>();
        placeOrderResponse = new MutableLiveData<>();
        customerEmail = new MutableLiveData<>();
        customerName = new MutableLiveData<>();
        customerPhone = new MutableLiveData<>();
        deliveryAddress = new MutableLiveData<>();
        // The cart amount source is taken once here. payableTotal recomputes when payableAmount,
        // coupon, shippingAmount or this source changes.
        payableLiveData = checkoutRepository.getCartAmount();
        // canPlaceOrder is true while no order is being placed. placeOrder sets it false, and
        // both outcomes set it back to true.
        canPlaceOrder.setValue(true);
        // All four sources call the same full recomputation, so a change to any one input reposts
        // a total built from the current values of all of them.
        payableTotal.addSource(payableAmount, aDouble -> updatePayableAmount());
        payableTotal.addSource(coupon, aDouble -> updatePayableAmount());
        payableTotal.addSource(payableLiveData, aDouble -> updatePayableAmount());
        payableTotal.addSource(shippingAmount, aDouble -> updatePayableAmount());
        couponDiscount.addSource(coupon, coupon -> updateCouponDiscount());
    }


    /**
     * Posts the day and its slot list, then preselects the day's first slot; a day with no slots
     * leaves the previous deliveryTime in place.
     */
    public void selectDeliveryDay(DeliveryDay day) {
        deliveryDay.postValue(day);
        deliveryTimes.postValue(day.timeSlots);
        if (day.timeSlots.size() > 0) {
            selectDeliveryTime(day.timeSlots.get(0));
        }
    }

    public void selectDeliveryTime(DeliveryTime time) {
        deliveryTime.postValue(time);
    }

    /**
     * Runs on every resume of the observed lifecycle; with no stored address it returns before
     * touching any field or fetching anything.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void changeAddress() {
        if (storeAddressRepository.getStoreAddress() == null) {
            return;
        }
        setDeliveryType(storeAddressRepository.getStoreAddress().deliveryType);
        storeAddress.postValue(storeAddressRepository.getStoreAddress());
        StoreAddress address = storeAddressRepository.getStoreAddress();
        // For DELIVERY the text is the customer's delivery address; for any other type it is the
        // pickup location's address. setValue here needs the main thread, which lifecycle
        // callbacks run on.
        deliveryAddress.setValue(address.deliveryType == DeliveryType.DELIVERY ? address.customerDeliveryAddress.toString() :
                address.pickupLocation.address
        );
        customerName.setValue(customerRepository.getCustomer().getName());
        customerPhone.setValue(customerRepository.getCustomer().getPhone());
        customerEmail.setValue(customerRepository.getCustomer().getEmail());
        // Refetches checkout data with the coupon already held, so the amounts and slots follow
        // the address just loaded.
        reapplyCoupon();
    }

    /**
     * A null or empty code does nothing: no loading state is posted and no request is made.
     */
    public void applyCoupon() {
        if (couponCode.getValue() != null && !couponCode.getValue().isEmpty()) {
            checkoutResponse.postValue(Response.loading());
            // The provider lambda reads couponCode and storeAddress when BaseObserver calls it,
            // not when applyCoupon is entered.
            new BaseObserver<CheckoutData>(() -> checkoutRepository.applyCoupon(couponCode.getValue(),
                    storeAddress.getValue()
            )) {
                @Override
                public void onFailure(Throwable error) {
                    checkoutResponse.postValue(Response.error(error));
                }

                @Override
                public void onResult(CheckoutData checkoutData) {
                    // Posting the coupon triggers both mediators. shippingAmount is not touched
                    // here, so payableTotal keeps the shipping from the last fetchCheckoutData.
                    checkoutResponse.postValue(Response.success(checkoutData.coupon));
                    orderAmount.postValue(checkoutData.orderAmount);
                    payableAmount.postValue(checkoutData.payableAmount);
                    coupon.postValue(checkoutData.coupon);
                }
            }.execute();
        }
    }

    public void setDeliveryType(DeliveryType type) {
        this.deliveryType.postValue(type);
    }

    public void updateCouponDiscount() {
        couponDiscount.postValue(PriceUtils.getCouponDiscount(coupon));
    }

    public void updatePayableAmount() {
        double payableAmount = PriceUtils.getAmount(this.payableAmount);
        double couponDiscount = PriceUtils.getCouponDiscount(coupon);
        double walletAmount = PriceUtils.getAmount(payableLiveData);
        double shippingCharge = PriceUtils.getAmount(shippingAmount);
        payableTotal.postValue(payableAmount + couponDiscount + walletAmount - shippingCharge);
    }


    public PaymentType getPaymentType() {
        return paymentType;
    }

    /**
     * Always preselects the first day, even if it has no slots, and picks its first slot only when
     * one exists. An empty list replaces deliveryDays and keeps the previous day and time.
     */
    public void setDeliveryDays(ArrayList<DeliveryDay> deliveryDays) {
        this.deliveryDays.postValue(deliveryDays);
        if (deliveryDays.size() > 0) {
            DeliveryDay deliveryDay = deliveryDays.get(0);
            deliveryTimes.postValue(deliveryDay.timeSlots);
            this.deliveryDay.postValue(deliveryDay);
            if (deliveryDay.timeSlots.size() > 0) {
                this.deliveryTime.postValue(deliveryDay.timeSlots.get(0));
            }
        }
    }

    public void reapplyCoupon() {
        fetchCheckoutData(coupon.getValue());
    }

    /**
     * The loading state is set with setValue, so this must be called on the main thread. On
     * success it updates the order, payable and shipping amounts and the delivery days, but leaves
     * coupon as it was.
     */
    public void fetchCheckoutData(Coupon coupon) {
        checkoutDataResponse.setValue(Response.loading());
        new BaseObserver<CheckoutData>(() -> checkoutRepository.getCheckoutData(storeAddressRepository.getStoreAddress(), coupon)) {
            @Override
            public void onFailure(Throwable error) {
                checkoutDataResponse.postValue(Response.error(error));
            }


            @Override
            public void onResult(CheckoutData checkoutData) {
                checkoutDataResponse.postValue(Response.success(checkoutData));
                orderAmount.postValue(checkoutData.orderAmount);
                payableAmount.postValue(checkoutData.payableAmount);
                shippingAmount.postValue(checkoutData.shippingAmount);
                setDeliveryDays(checkoutData.slots);
            }
        }.execute();
    }

    /**
     * Posts loading and sets canPlaceOrder to false before the request starts. The field values
     * are read when BaseObserver calls the provider, so they are the values held at that moment.
     */
    public void placeOrder() {
        placeOrderResponse.postValue(Response.loading());
        canPlaceOrder.postValue(false);
        new BaseObserver<PlaceOrderData>(() -> orderRepository.placeSmeOrder(customerName.getValue(),
                customerPhone.getValue(), customerEmail.getValue(), deliveryType.getValue(),
                paymentType, customerRepository.getCustomer().getCustomerString(),
                checkoutRepository.getCartItems(),
                deliveryTime.getValue(), null,
                storeAddressRepository.getStoreAddress(), null, null, coupon.getValue())) {
            @Override
            public void onFailure(Throwable error) {
                canPlaceOrder.postValue(true);
                placeOrderResponse.postValue(Response.error(error));
            }


            @Override
            public void onResult(PlaceOrderData placeOrderData) {
                canPlaceOrder.postValue(true);
                // clearCart is called before the success is posted, so observers reacting to the
                // success find it already requested.
                checkoutRepository.clearCart();
                placeOrderResponse.postValue(Response.success(placeOrderData));
            }
        }.execute();
    }

    /**
     * Only the coupon is cleared, so couponDiscount and payableTotal recompute at once. The
     * amounts stay those of the last response until fetchCheckoutData or applyCoupon runs again.
     */
    public void clearCoupon() {
        coupon.postValue(null);
    }

    /**
     * Takes effect on the next placeOrder call; nothing is notified of the change.
     */
    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }
}
