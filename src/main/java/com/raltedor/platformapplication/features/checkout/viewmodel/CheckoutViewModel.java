/*
 * Drives the main checkout screen. On creation it loads the stored customer and address. On each
 * resume it fetches checkout data for the current coupon, the payment methods from organization
 * data and, until they load, the wallets. Checkout data sets the order and payable amounts, the
 * coupon and the delivery days, with a day and slot preselected. Coupon, wallet and gift card
 * selections feed MediatorLiveData fields that recompute the discounts and the remaining amount
 * when any input changes. placeOrder gathers every selection into one request, clears the cart on
 * success and switches canPlaceOrder off and back on around it.
 */
package com.raltedor.platformapplication.features.checkout.viewmodel;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.PriceUtils;
import com.raltedor.platformapplication.features.checkout.data.CheckoutData;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.payment.data.GiftCard;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.features.payment.data.Wallet;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.model.OrganizationData;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LifecycleObserver; both onResume and changeAddress are bound to ON_RESUME, so both
 * run on each resume once this is registered with a lifecycle.
 */
public class CheckoutViewModel extends ViewModel implements LifecycleObserver {
    private ProductDao organizationRepository;
    private CartRepository checkoutRepository;
    private OrderRepository orderRepository;
    private StoreAddressRepository storeAddressRepository;
    private CustomerRepository customerRepository;
    /**
     * Null until setPaymentType or selectCard is called; placeOrder sends it as it stands.
     */
    private PaymentType paymentType;
    /**
     * Public, and set by addNewCard; fetchCards reads it when its request is built.
     */
    public boolean walletEnabled = false;
    public MutableLiveData<List<Wallet>> wallets = new MutableLiveData<>();
    public MutableLiveData<Wallet> selectedWallet = new MutableLiveData<>();

    public MutableLiveData<StoreAddress> storeAddress = new MutableLiveData<>();
    /**
     * Follows the repository's stored address as a list of zero or one entries.
     */
    public LiveData<List<StoreAddress>> storeAddresses;

    public MutableLiveData<Response<Order>> orderResponse = new MutableLiveData<>();
    public MutableLiveData<Response<ArrayList<Card>>> cardsResponse = new MutableLiveData<>();
    /**
     * Carries the outcome of applyCoupon; checkoutResponse below carries the result of
     * fetchCheckoutData.
     */
    public MutableLiveData<Response<Coupon>> couponResponse = new MutableLiveData<>();

    public MutableLiveData<String> customerName = new MutableLiveData<>();
    public MutableLiveData<String> customerPhone = new MutableLiveData<>();
    public MutableLiveData<String> customerEmail = new MutableLiveData<>();

    public MutableLiveData<Boolean> canPlaceOrder = new MutableLiveData<>();

    public MutableLiveData<String> walletMessage = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Card>> cards = new MutableLiveData<>();
    /**
     * Set only by selectCard and sent with the order; screens read it through getSelectedCard
     * because it has no LiveData.
     */
    private Card selectedCard = null;
    public MutableLiveData<List<String>> paymentMethods = new MutableLiveData<>();
    public MutableLiveData<String> couponCode = new MutableLiveData<>();
    public MutableLiveData<Coupon> coupon = new MutableLiveData<>();

    public MutableLiveData<Response<GiftCard>> giftCardResponse = new MutableLiveData<>();
    public MutableLiveData<String> giftCardNumber = new MutableLiveData<>();
    public MutableLiveData<GiftCard> giftCard = new MutableLiveData<>();
    public MutableLiveData<Double> orderAmount = new MutableLiveData<>();

    public MutableLiveData<Double> payableAmount = new MutableLiveData<>();
    public MediatorLiveData<Double> payableWithCoupon = new MediatorLiveData<>();

    public MediatorLiveData<Double> couponDiscount = new MediatorLiveData<>();

    public MediatorLiveData<Double> remainingAmount = new MediatorLiveData<>();

    public MutableLiveData<List<DeliveryDay>> deliveryDays = new MutableLiveData<>();
    public MutableLiveData<List<DeliveryTime>> deliveryTimes = new MutableLiveData<>();
    public MutableLiveData<DeliveryDay> deliveryDay = new MutableLiveData<>();
    public MutableLiveData<DeliveryTime> deliveryTime = new MutableLiveData<>();

    public MutableLiveData<DeliveryType> deliveryType = new MutableLiveData<>();

    public MediatorLiveData<Double> walletDiscount = new MediatorLiveData<>();
    public MediatorLiveData<Double> cardDiscount = new MediatorLiveData<>();
    /**
     * Set by setOrderNote and passed unchanged as the last argument of placeOrder.
     */
    private String orderNote;
    public MutableLiveData<Response<CheckoutData>> checkoutResponse = new MutableLiveData<>();

    private Config config;


    public CheckoutViewModel(Application application,
                             ProductDao organizationRepository,
                             CartRepository checkoutRepository,
                             OrderRepository orderRepository,
                             StoreAddressRepository storeAddressRepository,
                             CustomerRepository customerRepository,
                             Config config) {
        this.organizationRepository = organizationRepository;
        this.checkoutRepository = checkoutRepository;
        this.orderRepository = orderRepository;
        this.storeAddressRepository = storeAddressRepository;
        this.customerRepository = customerRepository;
        this.config = config;
        // Maps a null stored address to an empty list and any other address to a one-item list;
        // the mapping runs only while storeAddresses is observed.
        storeAddresses = Transformations.map(storeAddressRepository.getStoreAddressLiveData(), address -> address == null ? new ArrayList<>() : Collections.singletonList(address));
        Customer customer = customerRepository.getCustomer();
        // The customer fields stay null when no customer is stored; values posted here reach
        // observers later, on the main thread.
        if (customer != null) {
            customerName.postValue(customer.getName());
            customerPhone.postValue(customer.getPhone());
            customerEmail.postValue(customer.getEmail());
        }

        // canPlaceOrder is true while no order is being placed. placeOrder sets it false, and
        // both outcomes set it back to true.
        canPlaceOrder.setValue(true);
        // Called directly so the address and delivery type are posted before the first resume.
        changeAddress();
        // Each mediator registers as sources the fields its update method reads; a field left out
        // would not trigger a recomputation when it changes.
        walletDiscount.addSource(orderAmount, aDouble -> updateWalletDiscount());
        walletDiscount.addSource(coupon, coupon1 -> updateWalletDiscount());
        walletDiscount.addSource(selectedWallet, wallet -> updateWalletDiscount());

        cardDiscount.addSource(orderAmount
                , aDouble -> updateCardDiscount());
        cardDiscount.addSource(coupon, coupon1 -> updateCardDiscount());
        cardDiscount.addSource(selectedWallet, wallet -> updateCardDiscount());
        cardDiscount.addSource(giftCard, giftCard1 -> updateCardDiscount());

        payableWithCoupon.addSource(payableAmount, aDouble -> updateAmountWithCoupon());
        payableWithCoupon.addSource(coupon, coupon1 -> updateAmountWithCoupon());

        couponDiscount.addSource(coupon, coupon1 -> updateCouponDiscount());

        remainingAmount.addSource(payableAmount, aDouble -> updateRemainingAmount());
        remainingAmount.addSource(giftCard, giftCard1 -> updateRemainingAmount());
        remainingAmount.addSource(coupon, coupon1 -> updateRemainingAmount());
        remainingAmount.addSource(selectedWallet, wallet -> updateRemainingAmount());
    }

    /**
     * Passes the current coupon so it stays applied when the screen comes back. Wallets load here
     * while still missing; selectFirstWallet has no effect until they arrive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        fetchCheckoutData(coupon.getValue());
        // Payment methods are refetched on every resume, unlike the wallets.
        fetchPaymentMethods();
        if (wallets.getValue() == null) {
            fetchWallets();
        }
    }

    /**
     * walletEnabled is the value last given to addNewCard, or false before any call.
     */
    public void fetchCards(String type) {
        cardsResponse.postValue(Response.loading());
        new BaseObserver<ArrayList<Card>>(() -> customerRepository.getCards(type,
                walletEnabled
        )) {
            @Override
            public void onFailure(Throwable error) {
                cardsResponse.postValue(Response.error(error));
            }

            @Override
            public void onResult(ArrayList<Card> cards1) {
                // On success the list goes both into the response wrapper and into cards.
                cardsResponse.postValue(Response.success(cards1));
                cards.postValue(cards1);
            }
        }.execute();
    }

    public void fetchCheckoutData(Coupon coupon) {
        // The loading state is set with setValue, so this must be called on the main thread, as
        // onResume and clearCoupon are.
        checkoutResponse.setValue(Response.loading());
        new BaseObserver<CheckoutData>(() -> checkoutRepository.getCheckoutData(storeAddressRepository.getStoreAddress(), coupon)) {
            @Override
            public void onFailure(Throwable error) {
                checkoutResponse.postValue(Response.error(error));
            }


            @Override
            public void onResult(CheckoutData checkoutData) {
                checkoutResponse.postValue(Response.success(checkoutData));
                orderAmount.postValue(checkoutData.orderAmount);
                payableAmount.postValue(checkoutData.payableAmount);
                // The response's coupon replaces the current one; if the response holds none,
                // coupon becomes null and every mediator fed by coupon recomputes.
                CheckoutViewModel.this.coupon.postValue(checkoutData.coupon);
                setDeliveryDays(checkoutData.slots);
            }
        }.execute();
    }

    /**
     * The flag is stored before the request, so a later fetchCards uses it even if this request
     * fails. A failure leaves walletMessage unchanged.
     */
    public void addNewCard(boolean active) {
        this.walletEnabled = active;
        new BaseObserver<String>(() -> customerRepository.getWalletMessage(active)) {
            @Override
            public void onFailure(Throwable error) {

            }

            @Override
            public void onResult(String message) {
                walletMessage.postValue(message);
            }
        }.execute();
    }

    public void fetchWallets() {
        // A failure leaves wallets null, so the next onResume tries again; once a list is posted,
        // resumes no longer refetch.
        new BaseObserver<List<Wallet>>(() -> customerRepository.getWallets()) {
            @Override
            public void onFailure(Throwable error) {

            }

            @Override
            public void onResult(List<Wallet> listResult) {
                wallets.postValue(listResult);
            }
        }.execute();
    }

    public void placeOrder() {
        canPlaceOrder.postValue(false);
        orderResponse.postValue(Response.loading());
        new BaseObserver<Order>(() -> orderRepository.placeOrder(customerName.getValue(),
                customerPhone.getValue(), customerEmail.getValue(), DeliveryType.PICKUP,
                storeAddress.getValue() != null ? storeAddress.getValue().id : null,
                paymentType, null, null, checkoutRepository.getCartItems(), deliveryTime.getValue(),
                selectedCard, storeAddressRepository.getStoreAddress(),
                selectedWallet.getValue(), coupon.getValue(), giftCard.getValue(), orderNote)) {
            @Override
            public void onFailure(Throwable error) {
                canPlaceOrder.postValue(true);
                orderResponse.postValue(Response.error(error));
            }


            @Override
            public void onResult(Order order) {
                canPlaceOrder.postValue(true);
                // clearCart is called before the success is posted, and canPlaceOrder is
                // re-enabled first.
                checkoutRepository.clearCart();
                orderResponse.postValue(Response.success(order));
            }
        }.execute();
    }

    /**
     * Posts null and then refetches with no coupon; the refetch later posts the coupon from its
     * response, which replaces the null.
     */
    public void clearCoupon() {
        coupon.postValue(null);
        fetchCheckoutData(null);
    }

    /**
     * Clears both the redeemed card and the typed number; cardDiscount and remainingAmount
     * recompute without the card.
     */
    public void clearGiftCard() {
        giftCard.postValue(null);
        giftCardNumber.postValue("");
    }

    public void clearSelectedWallet() {
        selectedWallet.postValue(null);
    }

    public void setOrderNote(String note) {
        this.orderNote = note;
    }

    public void fetchPaymentMethods() {
        new BaseObserver<Response<OrganizationData>>((BaseObserver.ObservableProvider<Response<OrganizationData>>) () -> organizationRepository.getOrganizationData()) {
            @Override
            public void onFailure(Throwable error) {
                FirebaseCrashlytics.getInstance().log(error.getMessage());
            }

            @Override
            public void onResult(Response<OrganizationData> orgResponse) {
                // A null wrapper or null data is logged and leaves paymentMethods unchanged.
                if (orgResponse != null && orgResponse.data != null) {
                    // Config stores the organization data first, and the list posted is the one
                    // Config derives from it.
                    config.setPaymentMethodsList(orgResponse.data);
                    paymentMethods.postValue(config.getPaymentMethodList());
                } else {
                    FirebaseCrashlytics.getInstance().log("response from /api/org is null");
                }
            }
        }.subscribeSource();
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Selecting a card also switches the payment type to ONLINE. A later setPaymentType can change
     * the type while selectedCard stays set.
     */
    public void selectCard(Card card) {
        setPaymentType(PaymentType.ONLINE);
        this.selectedCard = card;
    }

    /**
     * Does nothing while wallets are not loaded or the list is empty.
     */
    public void selectFirstWallet() {
        List<Wallet> wallets = this.wallets.getValue();
        if (wallets != null && !wallets.isEmpty()) {
            this.selectedWallet.postValue(wallets.get(0));
        }
    }

    /**
     * Posts the day and its slots and preselects the first slot; a day with no slots keeps the
     * previous deliveryTime.
     */
    public void selectDeliveryDay(DeliveryDay day) {
        deliveryDay.postValue(day);
        deliveryTimes.postValue(day.timeSlots);
        if (day.timeSlots.size() > 0) {
            selectDeliveryTime(day.timeSlots.get(0));
        }
    }

    /**
     * Runs on every resume as well as from the constructor; with no stored address it returns
     * without changing anything.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void changeAddress() {
        if (storeAddressRepository.getStoreAddress() == null) {
            return;
        }
        setDeliveryType(storeAddressRepository.getStoreAddress().deliveryType);
        storeAddress.postValue(storeAddressRepository.getStoreAddress());
    }

    public void selectDeliveryTime(DeliveryTime time) {
        deliveryTime.postValue(time);
    }

    /**
     * A null or empty code does nothing: no loading state and no request.
     */
    public void applyCoupon() {
        if (couponCode.getValue() != null && !couponCode.getValue().isEmpty()) {
            couponResponse.postValue(Response.loading());
            new BaseObserver<CheckoutData>(() -> checkoutRepository.applyCoupon(couponCode.getValue(),
                    storeAddress.getValue())) {
                @Override
                public void onFailure(Throwable error) {
                    couponResponse.postValue(Response.error(error));
                }

                @Override
                public void onResult(CheckoutData checkoutData) {
                    couponResponse.postValue(Response.success(checkoutData.coupon));
                    orderAmount.postValue(checkoutData.orderAmount);
                    payableAmount.postValue(checkoutData.payableAmount);
                    coupon.postValue(checkoutData.coupon);
                }
            }.execute();
        }
    }

    public void setDeliveryType(DeliveryType type) {
        deliveryType.postValue(type);
    }

    public void redeemGiftCard() {
        giftCardResponse.postValue(Response.loading());
        // Sends the number as held when BaseObserver calls the provider.
        new BaseObserver<GiftCard>(() -> customerRepository.getGiftCard(giftCardNumber.getValue())) {
            @Override
            public void onFailure(Throwable error) {
                giftCardResponse.postValue(Response.error(error));
                // A rejected number is cleared along with any earlier card, so no stale card stays
                // applied.
                clearGiftCard();
            }

            @Override
            public void onResult(GiftCard card) {
                giftCard.postValue(card);
                giftCardResponse.postValue(Response.success(card));
            }
        }.execute();
    }

    public void updateCouponDiscount() {
        couponDiscount.postValue(PriceUtils.getCouponDiscount(coupon));
    }

    public void updateWalletDiscount() {
        double orderAmount = PriceUtils.getAmount(this.orderAmount);
        double couponDiscount = PriceUtils.getCouponDiscount(coupon);
        // Clamped between zero and the order amount less the coupon. Order 100 and coupon 20 with
        // a wallet of 150 give 80; with a wallet of 30, 30; a coupon of 120 gives 0.
        double walletDiscount = Math.max(0, Math.min(PriceUtils.getWalletAmount(selectedWallet).doubleValue(), orderAmount - couponDiscount));
        this.walletDiscount.postValue(walletDiscount);
    }

    // The gift card covers at most what is left after the coupon and the wallet
    public void updateCardDiscount() {
        // Order 100, coupon 20, wallet 30 and a gift card of 80 give min(80, 50) = 50; with no
        // room left the result is 0.
        double giftCardDiscount = Math.max(0, Math.min(PriceUtils.getGiftCardAmount(giftCard),
                PriceUtils.getAmount(orderAmount) - PriceUtils.getCouponDiscount(coupon) - PriceUtils.getWalletAmount(selectedWallet)));
        cardDiscount.postValue(giftCardDiscount);
    }

    public void updateAmountWithCoupon() {
        double payableWithoutCoupon = PriceUtils.getAmount(payableAmount);
        double discount = PriceUtils.getCouponDiscount(coupon);
        payableWithCoupon.postValue(payableWithoutCoupon + discount);
    }

    /**
     * What is left to pay after the wallet and the gift card, never below zero. A payable of 100
     * with a wallet of 30 and a gift card of 50 leaves 20; a gift card of 90 leaves 0.
     */
    public void updateRemainingAmount() {
        double payableAmount = PriceUtils.getAmount(this.payableAmount);
        double walletAmount = PriceUtils.getWalletAmount(selectedWallet);
        double giftCardAmount = PriceUtils.getGiftCardAmount(giftCard);
        remainingAmount.postValue(Math.max(0, payableAmount - walletAmount - giftCardAmount));
    }

    /**
     * Returns the customer's language as held by the customer repository.
     */
    public AccountFragment.Language getStoreDetails() {
        return customerRepository.getLanguage();
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public Card getSelectedCard() {
        return selectedCard;
    }

    // Preselects the first day that has time slots
    public void setDeliveryDays(ArrayList<DeliveryDay> deliveryDays) {
        this.deliveryDays.postValue(deliveryDays);
        // An empty list, or one where no day has slots, only replaces deliveryDays and keeps the
        // previous day, slot list and time. For days A with no slots and B with two slots, B and
        // its first slot are chosen.
        if (deliveryDays.size() > 0) {
            for (DeliveryDay day : deliveryDays) {
                if (day.timeSlots.size() > 0) {
                    deliveryTimes.postValue(day.timeSlots);
                    this.deliveryDay.postValue(day);
                    this.deliveryTime.postValue(day.timeSlots.get(0));
                    break;
                }
            }
        }
    }
}
