/*
 * Wraps the shop's HTTP API for the app. Most methods build an org.json body or query string, send
 * it as a ZSRequest made from the shared factory against the host's base URL, and turn the JSON
 * reply into app models through static parsers or the LayoutParser. Requests sent through execute
 * get one automatic recovery: on an AuthException it logs in again with the phone and password
 * that login saved in LocalStorage, then retries the request once, so a successful login must come
 * first. A smaller group of methods returns RxJava Observables straight from RemoteApi and
 * bypasses execute and its retry. Cart, checkout and order calls pick either a delivery address id
 * or a pickup location id from the StoreAddress's delivery type, and several bodies add an
 * auth-provider field only when AppConfig asks for one.
 */
package com.raltedor.platformapplication.repository.webservice.service;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.exception.ApiException;
import com.raltedor.platformapplication.exception.AuthException;
import com.raltedor.platformapplication.exception.MessageException;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.data.remote.api.RemoteApi;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.epoxy.LayoutParser;
import com.raltedor.platformapplication.features.account.data.MCustomer;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.address.data.MAddress;
import com.raltedor.platformapplication.features.cart.data.CartWithSubstitution;
import com.raltedor.platformapplication.features.cart.data.ItemSubstitute;
import com.raltedor.platformapplication.features.cart.data.MCartItem;
import com.raltedor.platformapplication.features.checkout.data.CheckoutData;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.checkout.data.MDeliverySlot;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.navdrawer.data.LinkDescription;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.MOrder;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.data.PlaceOrderData;
import com.raltedor.platformapplication.features.payment.data.GiftCard;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.features.payment.data.Wallet;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.features.widget.brandcollection.data.MBrandCollection;
import com.raltedor.platformapplication.features.widget.categorycollection.data.MCategory;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.features.widget.productdetail.data.MItem;
import com.raltedor.platformapplication.features.wishlist.MWishList;
import com.raltedor.platformapplication.firebase.FirebaseTokenManager;
import com.raltedor.platformapplication.model.AppUpdate;
import com.raltedor.platformapplication.model.Coupon;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.webservice.model.OrganizationData;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.customer.viewmodel.AppException;
import com.raltedor.platformapplication.common.util.DeviceIdGenerator;
import com.raltedor.platformapplication.common.util.JsonUtils;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.common.util.TimeUtils;
import com.raltedor.towncart.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its own fields are all final and set once in the constructor. Session state such as the access
 * token and saved credentials lives in LocalStorage, so every call shares the token that login
 * writes there.
 */
public class ApiService {

    /**
     * Shared session store. login writes the access token, phone and password here, and
     * reauthenticate reads them back. Device registration reads the organization id and push token
     * from it.
     */
    private final LocalStorage session;
    /**
     * Supplies the organization id for the Observable calls that go through RemoteApi; it is read
     * again on each call, not cached here.
     */
    private final StoreAddressRepository organizationStore;
    /**
     * Each request method starts from a fresh builder from this factory, so settings never carry
     * over from one call to the next.
     */
    private final ZSRequest.Factory requestFactory;
    /**
     * Provides the device token sent as uuid by both device-registration methods.
     */
    private final FirebaseTokenManager deviceIdProvider;
    /**
     * Turns layout, product and search replies into lists of Epoxy section builders for the UI.
     */
    private final LayoutParser layoutParser;
    /**
     * Backs the Observable-returning methods. Those calls skip execute, so they get no re-login
     * retry and no JSONException mapping from this class.
     */
    private final RemoteApi apiRepository;
    /**
     * Every relative path below is appended to its base URL. The exceptions are fetchUrl and
     * getAppUpdate, which use full URLs.
     */
    private final ApiHostProvider environment;
    /**
     * Used to resolve localized error messages, and passed on to CheckoutData parsing and to the
     * CustomerRepository built during re-login.
     */
    private final Context context;

    /**
     * Keeps the collaborators as given. Nothing is fetched or checked at construction time.
     */
    public ApiService(Context context, ZSRequest.Factory requestFactory,
                      LocalStorage session,
                      StoreAddressRepository organizationStore,
                      ApiHostProvider environment, FirebaseTokenManager deviceIdProvider, LayoutParser layoutParser, RemoteApi apiRepository) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.session = session;
        this.organizationStore = organizationStore;
        this.environment = environment;
        this.deviceIdProvider = deviceIdProvider;
        this.layoutParser = layoutParser;
        this.apiRepository = apiRepository;
    }

    /**
     * POSTs a key id and customer id to /api/card and parses the card list from the reply. The
     * isDebit field is added only when true, so a false value leaves the field out rather than
     * sending false.
     */
    public ArrayList<Card> getCardsByKey(String keyId, String customerId, boolean isDebit) throws Exception {
        JSONObject payload = new JSONObject();
        // Any exception while filling the body is swallowed, so the request still goes out with
        // whatever fields were set before the failure.
        try {
            payload.put("keyId", keyId);
            payload.put("customerId", customerId);
            if (isDebit) {
                payload.put("isDebit", true);
            }
        } catch (Exception ignored) {
        }
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + "/api/card");
        requestBuilder.body(payload);
        JSONObject response = execute(requestBuilder.build());
        return (Card.getCards(response));
    }

    /**
     * Builds the checkout preview body. Example: a delivery cart with coupon SAVE10 and address id
     * 7 sends {orderType:DELIVERY, cart:{items:[...]}, couponCodes:[SAVE10], addressId:7}. Without
     * a coupon, the couponCodes field is left out entirely.
     */
    public CheckoutData checkout(List<CartItem> cartItems, StoreAddress storeAddress, String couponCode) throws Exception {
        JSONObject payload = new JSONObject();
        JSONArray itemsJson = MCartItem.formatForApi(cartItems);
        Long addressId;
        // Every type other than DELIVERY takes the pickup branch. A delivery StoreAddress needs a
        // non-null customerDeliveryAddress and a pickup one needs a non-null pickupLocation,
        // otherwise a NullPointerException is thrown before any request.
        if (storeAddress.deliveryType == DeliveryType.DELIVERY) {
            addressId = storeAddress.customerDeliveryAddress.getId();
            payload.put("orderType", "DELIVERY");
        } else {
            addressId = storeAddress.pickupLocation.id;
            payload.put("orderType", "PICKUP");
        }
        JSONObject itemsArray = new JSONObject();
        itemsArray.put("items", itemsJson);
        payload.put("cart", itemsArray);
        if (couponCode != null) {
            JSONArray coupons = new JSONArray();
            coupons.put(couponCode);
            payload.put("couponCodes", coupons);
        }
        // Repeats the same delivery-type test as above, so the id chosen there always goes under
        // the matching key, addressId or pickupLocationId.
        payload.put(storeAddress.deliveryType == DeliveryType.DELIVERY ? "addressId" : "pickupLocationId", addressId);
        String path = "/api/checkout";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(payload);
        JSONObject response = execute(requestBuilder.build());
        // Passes couponCode == null to the parser as a flag, so it can tell a plain checkout from
        // one made with a coupon.
        return (CheckoutData.getCheckoutData(context, response, couponCode == null));
    }

    /**
     * Sends both paginated=false and paginate=false to get the whole list in one reply, which
     * MCategory.getDepartments then parses.
     */
    public ArrayList<Category> getCategories() throws Exception {
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + "/api/category?paginated=false&paginate=false");
        JSONObject response = execute(requestBuilder.build());
        return (MCategory.getDepartments(response));
    }

    /**
     * The layout id is appended to the path as given, so any query text it holds, such as a search
     * term, becomes part of the URL.
     */
    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> getLayout(String layoutId) throws Exception {
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + "/api/layout/" + layoutId);
        JSONObject response = execute(requestBuilder.build());
        // query stays null for every layout id that does not start with "search", and the parser
        // receives that null.
        String query = null;
        if (layoutId.startsWith("search")) {
            try {
                // Takes the text after the first '=' only. "search=milk" gives "milk" and
                // "search=a=b" gives "a". With no '=', the index lookup throws, the exception is
                // swallowed, and query stays null.
                query = layoutId.split("=")[1];
            } catch (Exception ignored) {
            }
        }
        return layoutParser.parsePageLayouts(response, query);
    }

    /**
     * Returns the category tree as an Observable from RemoteApi for the current organization id.
     * Errors arrive through the Observable, not as exceptions thrown here.
     */
    public Observable<Response<List<List<Category>>>> fetchCategoryTree() {
        return apiRepository.getNavigation(organizationStore.getOrganizationId());
    }

    /**
     * The order is nested two levels deep in the reply, under data and then order, before MOrder
     * builds it.
     */
    public Order getOrder(String orderId) throws Exception {
        String path = "/api/order/" + orderId;
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject data = execute(requestBuilder.build());
        JSONObject dataObject = JsonUtils.getJSONObject(data, "data");
        JSONObject response = JsonUtils.getJSONObject(dataObject, "order");
        return (MOrder.createOrder(response));
    }

    /**
     * Fetches the first page of orders with no page parameter, then wraps the orders and the raw
     * data object in one list section.
     */
    public EpoxySectionBuilder.OrderListSection<? extends EpoxyCallbacks.OrderCallbacks> getOrders() throws Exception {
        String path = "/api/order";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.getJSONObject(response, "data");
        // An empty data object is treated as a failure and turned into an ApiException with a
        // localized message, so callers never get an empty section from this method.
        if (data.length() == 0) {
            throw new ApiException(ResourceUtils.getString(context, R.string.orders_could_not_be_loaded));
        }
        List<Order> orders = MOrder.createOrders(data);
        return (new EpoxySectionBuilder.OrderListSection<>(orders, data));
    }

    /**
     * Same request as getOrders, plus a page query parameter, for example page=3. It returns only
     * the parsed orders, and an empty data object again raises ApiException.
     */
    public List<Order> getOrdersPage(int page) throws Exception {
        String path = "/api/order";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.addQueryParam("page", "" + page);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.getJSONObject(response, "data");
        if (data.length() == 0) {
            throw new ApiException(ResourceUtils.getString(context, R.string.orders_could_not_be_loaded));
        }
        return (MOrder.createOrders(data));
    }

    /**
     * Observable fetch of organization data for the current organization id, bypassing execute.
     */
    public Observable<Response<OrganizationData>> getOrganization() {
        return apiRepository.getOrganization(organizationStore.getOrganizationId());
    }

    /**
     * Uses the given URL as-is, with no base URL in front. The reply still goes through execute,
     * so it must be a JSON object, and an auth failure triggers the re-login retry.
     */
    public JSONObject fetchUrl(String imageUrl) throws Exception {
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(imageUrl);
        JSONObject response = execute(requestBuilder.build());
        return response;
    }

    /**
     * Reads pickup locations from the same GET /api/checkout reply that getDeliverySlots parses.
     * Each method makes its own request.
     */
    public List<PickupLocation> getPickupLocations() throws Exception {
        String path = "/api/checkout";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return (PickupLocation.getPickupLocations(response));
    }

    /**
     * Passes an empty filter object and false to buildProductCollection. getProductsPage passes
     * the real filters and true for the same kind of reply.
     */
    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> getMyProducts() throws Exception {
        String path = "/api/my-product";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return layoutParser.buildProductCollection(new JSONObject(), response, false);
    }

    /**
     * Turns a filter object into a product query string and builds product sections from the
     * reply.
     */
    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> getProductsPage(JSONObject allFilters, int page) throws Exception {
        String query = "";
        StringBuilder itemsArgs = new StringBuilder();
        // Null filters become an empty object, so the query string is just page=N.
        if (allFilters == null)
            allFilters = new JSONObject();
        Iterator<String> keys = allFilters.keys();
        while (keys.hasNext()) {
            String key = keys.next();  // Get the current key
            String value = allFilters.getString(key);
            String queryKey = key;
            // Each pair ends with '&', so page always follows cleanly. Example: filters
            // {brand:"5", sort:"price"} with page 2 give "brand=5&sort=price&page=2". Keys and
            // values are appended as they are, without URL encoding.
            itemsArgs.append(queryKey).append("=").append(value).append("&");
        }
        query = itemsArgs.append("page=").append(page).toString();
        String path = "/api/product";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path + "?" + query);
        JSONObject response = execute(requestBuilder.build());
        return layoutParser.buildProductCollection(allFilters, response, true);
    }

    /**
     * Builds the same query string as getProductsPage. It differs only in the result: it reads the
     * data.product array and returns plain Items instead of layout sections.
     */
    public List<Item> getItemsPage(JSONObject allFilters, int page) throws Exception {
        String query = "";
        StringBuilder itemsArgs = new StringBuilder();
        if (allFilters == null)
            allFilters = new JSONObject();
        Iterator<String> keys = allFilters.keys();
        while (keys.hasNext()) {
            String key = keys.next();  // Get the current key
            String value = allFilters.getString(key);
            String queryKey = key;
            itemsArgs.append(queryKey).append("=").append(value).append("&");
        }
        query = itemsArgs.append("page=").append(page).toString();
        String path = "/api/product";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path + "?" + query);
        JSONObject response = execute(requestBuilder.build());
        JSONObject dataJsonObject = JsonUtils.getJSONObject(response, "data");
        JSONArray productsArray = JsonUtils.getJSONArray(dataJsonObject, "product");
        return MItem.getItems(productsArray);
    }

    /**
     * Parses delivery days and their slots from the GET /api/checkout reply, the same endpoint
     * getPickupLocations reads.
     */
    public ArrayList<DeliveryDay> getDeliverySlots() throws Exception {
        String path = "/api/checkout";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return (MDeliverySlot.getDeliverySlots(response));
    }

    /**
     * data is read with an optional getter, but the wallet array is read with a required one, and
     * the result is handed to Wallet.getWallets.
     */
    public List<Wallet> getWallets() throws Exception {
        String path = "/api/wallet";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        JSONObject dataJsonObject = JsonUtils.optJSONObject(response, "data");
        JSONArray wallets = JsonUtils.getJSONArray(dataJsonObject, "wallet");
        return (Wallet.getWallets(wallets));
    }

    /**
     * Signs in with phone and password and always asks the server to remember the session. The
     * auth-provider field is added only when AppConfig requires it.
     */
    public Customer login(String phone, String password) throws Exception {
        JSONObject body = new JSONObject();
        body.put("username", phone);
        body.put("password", password);
        body.put("remember", true);
        if (AppConfig.requiresAuthProvider()) {
            body.put("authProvider", "PHILOSHOPIC");
        }
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + "/api/login");
        requestBuilder.body(body);
        // Not through execute: a refused sign-in would sign in again without end.
        JSONObject response = requestBuilder.build().fetch();
        // These are org.json's strict getters, so a missing data, customer or accessToken throws a
        // raw JSONException. Because execute is bypassed here, that exception is not turned into
        // ApiException.
        JSONObject data = response.getJSONObject("data");
        String token = data.getJSONObject("customer").getString("accessToken");
        // The token and credentials are stored before the customer is parsed, so a parse failure
        // still leaves them saved. The phone goes in through saveEmail, and reauthenticate reads
        // these same three values back.
        session.saveAccessToken(token);
        session.saveEmail(phone);
        session.savePassword(password);
        return (MCustomer.createCustomer(data));
    }

    /**
     * Goes through execute, so an auth failure during logout triggers a re-login and a retry. The
     * local session is not cleared here.
     */
    public JSONObject logout() throws Exception {
        String path = "/api/logout";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        return execute(requestBuilder.build());
    }

    /**
     * Builds and posts a new order, then returns it together with any payment object from the
     * reply.
     */
    public PlaceOrderData placeOrder(String userName, String phone, String email,
                                     DeliveryType type, PaymentType paymentType,
                                     String customerId, List<CartItem> itemList,
                                     DeliveryTime slot, Card card,
                                     StoreAddress storeAddress, Wallet wallet, JSONObject occasions, Coupon coupon) throws Exception {
        JSONObject data = new JSONObject();
        data.put("cart", MCartItem.formatForApi(itemList));
        data.put("type", type.getCode());
        data.put("paymentMethod", paymentType.getCode());
        // A card is required and sent only when the auth provider is in use and payment is ONLINE.
        // In other setups no cardId is sent, even for online payment.
        if (AppConfig.requiresAuthProvider()) {
            if (paymentType == PaymentType.ONLINE) {
                if (card == null)
                    throw new Exception(ResourceUtils.getString(context, R.string.card_has_not_been_selected));
                data.put("cardId", card.getId());
            }
        }
        // The slot is optional here. Without one, neither preferredDate nor preferredSlotId is
        // sent.
        if (slot != null) {
            data.put("preferredDate", slot.getSlotDate());
            data.put("preferredSlotId", slot.getSlotId());
        }
        if (coupon != null) {
            JSONArray couponCodes = new JSONArray();
            couponCodes.put(coupon.name);
            data.put("couponCodes", couponCodes);
        }
        // Delivery sends the customer's address id and the store id, plus the occasions metadata
        // when the auth provider is in use. Pickup sends storeAddress.id as both pickupLocationId
        // and storeId, along with the contact fields. The customer id and wallet are added only on
        // the pickup branch, and only when non-null.
        if (type == DeliveryType.DELIVERY) {
            data.put("addressId", storeAddress.customerDeliveryAddress.getId());
            data.put("storeId", storeAddress.id);
            if (AppConfig.requiresAuthProvider())
                data.put("metadata", occasions);
        } else {
            data.put("pickupLocationId", storeAddress.id);
            data.put("name", userName);
            data.put("phone", phone);
            data.put("email", email);
            if (customerId != null)
                data.put("customer", customerId);
            data.put("storeId", storeAddress.id);
            if (wallet != null)
                data.put("walletId", wallet.getId());
        }
        String path = "/api/order";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(data);
        JSONObject response = execute(requestBuilder.build());
        JSONObject dataJsonObject = JsonUtils.getJSONObject(response, "data");
        JSONObject orderJsonObject = JsonUtils.getJSONObject(dataJsonObject, "order");
        Order order = MOrder.createOrder(orderJsonObject);
        // pay is read with an optional getter, so a reply without a payment object still yields
        // PlaceOrderData.
        JSONObject payJsonObject = JsonUtils.optJSONObject(orderJsonObject, "pay");
        return new PlaceOrderData(order, payJsonObject);
    }


    /**
     * Posts an order after checking inputs in a fixed order: payment method, then store, then
     * slot, then card for online payment. The first missing item throws a localized exception
     * before any request is made.
     */
    public Order createOrder(String userName, String phone, String email, DeliveryType type, Long addressId, PaymentType paymentType, String deliveryType, String customerId, List<CartItem> itemList, DeliveryTime slot, Card card,
                             StoreAddress storeAddress, Wallet wallet, Coupon coupon, GiftCard giftCard, String orderNotes) throws Exception {
        JSONObject orderJson = new JSONObject();
        JSONArray cartJson = MCartItem.formatForApi(itemList);
        // The addressId argument is sent as addressId for delivery and as pickupLocationId for
        // every other type.
        if (type == DeliveryType.DELIVERY)
            orderJson.put("addressId", addressId);
        else
            orderJson.put("pickupLocationId", addressId);
        orderJson.put("type", type.getCode());
        // A null payment type, or one with an empty code, stops the order with the select-payment
        // message.
        if (paymentType != null && !paymentType.getCode().isEmpty()) {
            orderJson.put("paymentMethod", paymentType.getCode());
        } else
            throw new Exception(ResourceUtils.getString(context, R.string.select_payment_method_to_proceed));

        if (customerId != null) {
            orderJson.put("customer", customerId);
        }
        // storeAddress is required here, and only its id is used.
        if (storeAddress != null)
            orderJson.put("storeId", storeAddress.id);
        else
            throw new Exception(ResourceUtils.getString(context, R.string.select_store));
        orderJson.put("cart", cartJson);
        orderJson.put("name", userName);
        orderJson.put("phone", phone);
        orderJson.put("email", email);

        // Unlike placeOrder, a delivery slot is mandatory here.
        if (slot != null) {
            orderJson.put("preferredDate", slot.getSlotDate());
            orderJson.put("preferredSlotId", slot.getSlotId());
        } else
            throw new Exception(ResourceUtils.getString(context, R.string.select_the_delivery_slot));
        // Online payment always needs a card here, whatever the AppConfig setting.
        if (paymentType == PaymentType.ONLINE) {
            if (card != null)
                orderJson.put("cardId", card.getId());
            else
                throw new Exception(ResourceUtils.getString(context, R.string.card_has_not_been_selected));
        }
        if (wallet != null)
            orderJson.put("walletId", wallet.getId());
        if (coupon != null) {
            JSONArray couponCodes = new JSONArray();
            couponCodes.put(coupon.name);
            orderJson.put("couponCodes", couponCodes);
        }
        // A gift card sends its number together with a fixed gift-card type value.
        if (giftCard != null) {
            orderJson.put("giftcardNumber", giftCard.number);
            orderJson.put("giftCardType", "PHILOSHOPIC");
        }
        // Notes are sent as a one-entry object under the key "Order Notes". Null notes leave the
        // object out.
        if (orderNotes != null) {
            JSONObject metaDataJSON = new JSONObject();
            metaDataJSON.put("Order Notes", orderNotes);
            orderJson.put("metaData", metaDataJSON);
        }
        String path = "/api/order";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(orderJson);
        JSONObject response = execute(requestBuilder.build());
        JSONObject dataJsonObject = JsonUtils.getJSONObject(response, "data");
        JSONObject orderJsonObject = JsonUtils.getJSONObject(dataJsonObject, "order");
        return (MOrder.createOrder(orderJsonObject));
    }

    /**
     * Posts the whole cart, including the changed item, and returns the cart items the server
     * sends back.
     */
    public List<CartItem> syncCart(List<CartItem> cartItems, CartItem updatedItem, StoreAddress address) throws Exception {
        JSONObject data = new JSONObject();
        // The current time, converted by TimeUtils, is stamped into the formatted items along with
        // the updated item.
        long currentTime = TimeUtils.toTimestamp(System.currentTimeMillis());
        JSONArray items = MCartItem.formatForCartSync(cartItems, updatedItem, currentTime);
        JSONObject items1 = new JSONObject();
        items1.put("items", items);
        data.put("cart", items1);
        DeliveryType deliveryType = address.deliveryType;
        // The order type comes from the delivery type's code, not from a fixed string as in
        // checkout.
        data.put("orderType", deliveryType.getCode());
        Long locationId;
        // DELIVERY reads the customer address and every other type reads the pickup location, so
        // the matching object must be non-null or this throws.
        if (deliveryType == DeliveryType.DELIVERY) {
            locationId = address.customerDeliveryAddress.getId();
        } else {
            locationId = address.pickupLocation.id;
        }

        // When an id is known it goes under addressId or pickupLocationId, chosen by the same
        // delivery-type test.
        if (locationId != null) {
            String locationKey = deliveryType == DeliveryType.DELIVERY ? "addressId" : "pickupLocationId";
            data.put(locationKey, locationId);
        } else {
            // No saved address id yet: send the raw address and its coordinates instead
            Address customerDeliveryAddress = address.customerDeliveryAddress;
            // The raw address and coordinates are sent only when a customer address object exists.
            // If there is neither an id nor an address, the body carries no location at all.
            if (customerDeliveryAddress != null) {
                JSONObject addressObject = new JSONObject();
                addressObject.put("address", customerDeliveryAddress.getAddress());
                JSONObject location = new JSONObject();
                location.put("latitude", customerDeliveryAddress.getLatitude());
                location.put("longitude", customerDeliveryAddress.getLongitude());
                addressObject.put("location", location);
                data.put("address", addressObject);
            }
        }
        String path = "/api/cart";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(data);
        JSONObject response = execute(requestBuilder.build());
        return (MItem.getCartItems(response));
    }

    /**
     * PUTs device details to /api/device through execute. sendDeviceInfo builds the same fields
     * with Gson and sends them through RemoteApi instead.
     */
    public JSONObject registerDevice() throws Exception {
        JSONObject body = new JSONObject();
        body.put("organizationId", session.getOrganizationId());
        body.put("uuid", deviceIdProvider.getDeviceToken());
        body.put("type", "customerApp");
        body.put("token", session.getFirebaseToken());
        body.put("platform", "android");
        JSONObject metaData = new JSONObject();
        metaData.put("version", DeviceIdGenerator.getVersion());
        metaData.put("manufacturer", DeviceIdGenerator.getManufacturer());
        metaData.put("model", DeviceIdGenerator.getModel());
        body.put("metadata", metaData);
        String path = "/api/device";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.PUT);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        return execute(requestBuilder.build());
    }

    /**
     * Builds cart items from a past order merged with the current cart, stamped with the current
     * time. Unlike syncCart, it sends no address or pickup fields.
     */
    public List<CartItem> reorderToCart(Order order, List<CartItem> currentCartItems) throws Exception {
        JSONObject data = new JSONObject();
        long currentTime = TimeUtils.toTimestamp(System.currentTimeMillis());
        JSONArray items = MCartItem.formatForApi(order, currentCartItems, currentTime);
        JSONObject items1 = new JSONObject();
        items1.put("items", items);
        data.put("cart", items1);
        String path = "/api/cart";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(data);
        JSONObject response = execute(requestBuilder.build());
        return MItem.getCartItems(response);
    }

    /**
     * Sends only the substitutes marked as preferred. Example: substitutes 11 (preferred), 12 and
     * 13 (preferred) send [11, 13]. If none is preferred, an empty array is sent.
     */
    public JSONObject updateSubstitutes(CartWithSubstitution data) throws Exception {
        JSONObject body = new JSONObject();
        body.put("productId", data.getCartItem().getId());
        JSONArray userIdsJsonArray = new JSONArray();
        for (ItemSubstitute substitute : data.getSubstitutionList()) {
            if (substitute.isPreferred) {
                userIdsJsonArray.put(substitute.id);
            }
        }
        body.put("userSubstitutionId", userIdsJsonArray);
        String path = "/api/user/substitutes";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.PUT);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        return execute(requestBuilder.build());
    }

    /**
     * Called only from execute in this class. It logs in again with the saved phone and password;
     * on success, login stores a fresh token.
     */
    void reauthenticate() throws Exception {
        // A repository is built on each call with this service, only so the local customer can be
        // cleared on failure.
        CustomerRepository customerRepository = new CustomerRepository(
                context,
                this,
                session);
        String phone = session.getEmail();
        String password = session.getPassword();
        // Any login failure wipes the session and the stored customer, then throws
        // MessageException. execute swallows that exception before it retries.
        try {
            login(phone, password);
        } catch (Exception ex) {
            session.clear();
            customerRepository.clearCustomer();
            throw new MessageException("");
        }
    }

    /**
     * Fetches the signed-in customer from /api/me, reading data with an optional getter before
     * parsing.
     */
    public Customer getCustomer() throws Exception {
        String path = "/api/me";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.optJSONObject(response, "data");
        return (MCustomer.createCustomer(data));
    }

    /**
     * Wraps the single product id in an array and posts it to the default wish list. It returns
     * the full list from the reply, not just the added item.
     */
    public List<WishListItem> addToWishList(long productId) throws Exception {
        String path = "/api/wish-list/default/product";
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(productId);
        data.put("productId", array);
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(data);
        JSONObject response = execute(requestBuilder.build());
        return MWishList.getWishListItems(response);
    }

    /**
     * Registers a customer with address details, sending latitude and longitude as numbers.
     * Returns the raw reply.
     */
    public JSONObject register(String name, String phonenumber,
                               String email,
                               String line1, String landmark,
                               String pincode, String city,
                               double lat, double lang) throws Exception {
        JSONObject body = new JSONObject();
        body.put("name", name);
        body.put("phone", phonenumber);
        body.put("email", email);
        body.put("address", line1);
        body.put("landmark", landmark);
        body.put("pincode", pincode);
        body.put("city", city);
        body.put("latitude", lat);
        body.put("longitude", lang);
        String path = "/api/register";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        return execute(requestBuilder.build());
    }

    /**
     * Only reorders the arguments for checkout. A null coupon name behaves like a plain checkout.
     */
    public CheckoutData checkoutWithCoupon(String couponName, List<CartItem> cartItems, StoreAddress storeAddress) throws Exception {
        return checkout(cartItems, storeAddress, couponName);
    }

    /**
     * Always sends the auth-provider field, unlike login, which adds it only when AppConfig
     * requires it. Returns the data value of the reply as a string.
     */
    public String requestRegistrationCode(String phoneNumber) throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone", phoneNumber);
        body.put("authProvider", "PHILOSHOPIC");
        String path = "/api/register";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        JSONObject response = execute(requestBuilder.build());
        return JsonUtils.getString(response, "data");
    }

    /**
     * Deletes the order and returns the order object that comes back under data.order.
     */
    public Order deleteOrder(String orderId) throws Exception {
        String path = "/api/order/" + orderId;
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.DELETE);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.getJSONObject(response, "data");
        return (MOrder.createOrder(JsonUtils.getJSONObject(data, "order")));
    }

    /**
     * A null or empty phone or country code fails before any request. The username is the code
     * followed by the number, for example code 91 and phone 12345 give "9112345".
     */
    public JSONObject requestPasswordReset(String phoneNumber, String zsCountryCode) throws Exception {
        JSONObject body = new JSONObject();
        if (phoneNumber == null || phoneNumber.isEmpty() || zsCountryCode == null || zsCountryCode.isEmpty())
            throw new Exception(ResourceUtils.getString(context, R.string.please_enter_your_number));
        body.put("username", zsCountryCode.concat(phoneNumber));
        if (AppConfig.requiresAuthProvider()) {
            body.put("authProvider", "PHILOSHOPIC");
        }
        String path = "/api/password";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        return execute(requestBuilder.build());
    }

    /**
     * Checks the password pair locally before calling the server.
     */
    public JSONObject changePassword(String oldPassword, String password, String confirmPassword) throws Exception {
        // A null new password fails, and so does a null confirmation when the password is set,
        // because equals(null) is false.
        if (password == null || !password.equals(confirmPassword)) {
            throw new ApiException("Passwords do not match. Please try again.");
        }
        JSONObject body = new JSONObject();
        // The old password goes under "password" when the auth provider is in use and under
        // "oldPassword" otherwise.
        if (AppConfig.requiresAuthProvider()) {
            body.put("password", oldPassword);
        } else
            body.put("oldPassword", oldPassword);
        body.put("newPassword", password);
        if (AppConfig.requiresAuthProvider()) {
            body.put("authProvider", "PHILOSHOPIC");
        }
        String path = "/api/password";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        JSONObject response = execute(requestBuilder.build());
        return response;
    }

    /**
     * Unlike createAddress and register, latitude and longitude are taken and sent as strings
     * here. The reply is read with optional getters before MAddress.create.
     */
    public Address updateAddress(Long id, String addressLine1,
                                 String landmark, String pincode,
                                 String city, String latitude, String longitude) throws Exception {
        JSONObject body = new JSONObject();
        body.put("address", addressLine1);
        body.put("landmark", landmark);
        body.put("pincode", pincode);
        body.put("city", city);
        body.put("latitude", latitude);
        body.put("longitude", longitude);
        String path = "/api/address/" + id;
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.PUT);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.optJSONObject(response, "data");
        JSONObject address = JsonUtils.optJSONObject(data, "address");
        return (MAddress.create(address));
    }

    /**
     * Coordinates come from the LatLng's double fields, so latLng must be non-null.
     */
    public Address createAddress(String addressLine1, String landMark, String city, String zipcode, LatLng latLng) throws Exception {
        JSONObject body = new JSONObject();
        body.put("address", addressLine1);
        body.put("landmark", landMark);
        body.put("pincode", zipcode);
        body.put("city", city);
        body.put("latitude", latLng.latitude);
        body.put("longitude", latLng.longitude);

        String path = "/api/address";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);

        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.optJSONObject(response, "data");
        JSONObject address = JsonUtils.optJSONObject(data, "address");

        return MAddress.create(address);
    }

    /**
     * Posts a single-item cart update for a wish-list item, stamped with the current time, and
     * returns the cart from the reply.
     */
    public List<CartItem> decrementCartItem(WishListItem item, StoreAddress storeAddress) throws Exception {
        long currentTimeStamp = TimeUtils.toTimestamp(System.currentTimeMillis());
        JSONArray items = new JSONArray();
        JSONObject itemJSON = new JSONObject();
        itemJSON.put("", "" + item.getItemId());
        itemJSON.put("", "" + (item.getQuantity() - 1));
        itemJSON.put("", currentTimeStamp);
        items.put(itemJSON);
        JSONObject cart = new JSONObject();
        cart.put("items", items);
        JSONObject cartJSON = new JSONObject();
        cartJSON.put("cart", cart);
        // Same location rule as the other cart calls: the delivery address id for DELIVERY, the
        // pickup location id otherwise.
        if (storeAddress.deliveryType == DeliveryType.DELIVERY)
            cartJSON.put("addressId", storeAddress.customerDeliveryAddress.getId());
        else
            cartJSON.put("pickupLocationId", storeAddress.pickupLocation.id);
        String path = "/api/cart";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(cartJSON);
        JSONObject response = execute(requestBuilder.build());
        return MItem.getCartItems(response);
    }

    /**
     * Gson version of the registerDevice body, returned as an Observable from RemoteApi. Errors do
     * not pass through execute.
     */
    public Observable<Response<JsonObject>> sendDeviceInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("organizationId", session.getOrganizationId());
        jsonObject.addProperty("uuid", deviceIdProvider.getDeviceToken());
        jsonObject.addProperty("type", "customerApp");
        jsonObject.addProperty("token", session.getFirebaseToken());
        jsonObject.addProperty("platform", "android");
        JsonObject metaDataObj = new JsonObject();
        metaDataObj.addProperty("version", DeviceIdGenerator.getVersion());
        metaDataObj.addProperty("manufacturer", DeviceIdGenerator.getManufacturer());
        metaDataObj.addProperty("model", DeviceIdGenerator.getModel());
        jsonObject.add("metadata", metaDataObj);
        return apiRepository.registerDevice(jsonObject);
    }

    /**
     * Deletes the address by id and returns the raw reply.
     */
    public JSONObject deleteAddress(Long addressId) throws Exception {
        String path = "/api/address/" + addressId;
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.DELETE);
        requestBuilder.url(environment.getBaseUrl() + path);
        return execute(requestBuilder.build());
    }

    /**
     * A null slot still sends the PUT, but with an empty body.
     */
    public Order updateOrderSlot(String orderId, DeliveryTime slot) throws Exception {
        JSONObject request = new JSONObject();
        if (slot != null) {
            request.put("preferredDate", slot.getSlotDate());
            request.put("preferredSlotId", slot.getSlotId());
        }
        String path = "/api/order/" + orderId;
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.PUT);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(request);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.getJSONObject(response, "data");
        return (MOrder.createOrder(JsonUtils.getJSONObject(data, "order")));
    }


    /**
     * Same body shape as addToWishList, sent as DELETE. Returns the remaining wish-list items.
     */
    public List<WishListItem> removeFromWishList(long productId) throws Exception {
        String path = "/api/wish-list/default/product";
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(productId);
        data.put("productId", array);
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.DELETE);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(data);
        JSONObject response = execute(requestBuilder.build());
        return MWishList.getWishListItems(response);
    }

    /**
     * Missing fields raise a plain Exception, and a password mismatch raises AppException. The
     * field check runs first, so equals is never called on a null password.
     */
    public JSONObject resetPassword(String phone, String zsCountryCode, String password, String confirmPassword, String code) throws Exception {
        JSONObject body = new JSONObject();
        boolean b = hasAllFields(phone, zsCountryCode, password, confirmPassword, code);

        if (!b) {
            throw new Exception(ResourceUtils.getString(context, R.string.please_fill_all_fields));
        } else if (!password.equals(confirmPassword)) {
            throw new AppException(ResourceUtils.getString(context, R.string.password_does_not_match));
        }

        // The username is built the same way as in requestPasswordReset: country code followed by
        // the phone number.
        body.put("username", zsCountryCode.concat(phone));
        body.put("password", password);
        body.put("code", code);

        if (AppConfig.requiresAuthProvider()) {
            body.put("authProvider", "PHILOSHOPIC");
        }
        String path = "/api/password";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        JSONObject response = execute(requestBuilder.build());
        return response;
    }

    /**
     * The card number goes into the path as given, and GiftCard is built from that number plus the
     * reply.
     */
    public GiftCard getGiftCardBalance(String giftCardNumber) throws Exception {
        String path = "/api/gift-card/" + giftCardNumber + "/balance";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return GiftCard.newInstance(giftCardNumber, response);
    }

    /**
     * Creates the account with a fixed auth-provider value. Unlike login, it stores no token or
     * credentials in the session.
     */
    public Customer signUp(String phone, String code, String firstName, String lastName, String password, String email) throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("code", code);
        body.put("firstName", firstName);
        body.put("lastName", lastName);
        body.put("password", password);
        body.put("email", email);
        body.put("authProvider", "PHILOSHOPIC");
        String path = "/api/register";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.optJSONObject(response, "data");
        return MCustomer.createCustomer(data);
    }

    /**
     * Coordinates and pincode are joined into the query as given.
     */
    public StoreAddress checkServiceArea(String lat, String lng, String pincode) throws Exception {
        String path = "/api/serviceable-area?latitude=" + lat + "&longitude=" + lng + "&pincode=" + pincode;
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.optJSONObject(response, "data");
        // Any key in data counts as served, and the store is then parsed as a delivery
        // StoreAddress. Empty data throws "Address not served".
        if (data.keys().hasNext()) {
            JSONObject storeJSONObject = JsonUtils.optJSONObject(data, "store");
            StoreAddress storeAddress = StoreAddress.getStoreAddress(storeJSONObject, DeliveryType.DELIVERY);
            return (storeAddress);
        } else {
            throw new Exception("Address not served");
        }
    }

    /**
     * Only null is rejected. An empty number passes and is sent as is, with no country-code
     * prefix, unlike requestPasswordReset.
     */
    public JSONObject sendPasswordOtp(String phoneNumber) throws Exception {
        if (phoneNumber == null)
            throw new ApiException(ResourceUtils.getString(context, R.string.field_cannot_be_empty));

        JSONObject body = new JSONObject();
        body.put("username", phoneNumber);

        if (AppConfig.requiresAuthProvider()) {
            body.put("authProvider", "PHILOSHOPIC");
        }
        String path = "/api/password";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(body);
        return execute(requestBuilder.build());
    }

    /**
     * Picks one of two fixed info URLs by build flavor and hands it to RemoteApi. The base URL is
     * not used.
     */
    public Observable<AppUpdate> getAppUpdate() {
        String url = "";
        if (AppConfig.isCustomFlavor()) {
            url = "https://apps.storefront.example/android/info/com.raltedor.towncart";
        } else
            url = "https://apps.storefront.example/android/info/com.raltedor.platform";
        return apiRepository.getAppUpdate(url);
    }

    /**
     * Fetches the server's current cart and parses it the same way as the cart update calls.
     */
    public List<CartItem> getCartItems() throws Exception {
        String path = "/api/cart";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return MItem.getCartItems(response);
    }

    /**
     * Adds isDebit=true to the path only for debit cards. Returns the key value from data.
     */
    public String getCardRegistrationKey(boolean isDebit) throws Exception {
        String path;
        if (isDebit)
            path = "/api/card-registration-key?isDebit=true";
        else
            path = "/api/card-registration-key";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.optJSONObject(response, "data");
        return JsonUtils.getString(data, "key");
    }

    /**
     * Unlike the other Observable calls, no organization id is passed.
     */
    public Observable<Response<List<List<FooterLink>>>> getFooterLinks() {
        return apiRepository.getFooterLinks();
    }

    /**
     * Fetches one wish list by id and parses its items.
     */
    public List<WishListItem> getWishListItems(long wishListId) throws Exception {
        String path = "/api/wish-list/" + wishListId;
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return MWishList.getWishListItems(response);
    }

    /**
     * Keeps only the last path segment. For example "pages/about-us" gives "about-us", and a
     * trailing slash is dropped because split removes trailing empty strings.
     */
    public Observable<Response<LinkDescription>> getLinkDescription(String url) {
        String[] subStr = url.split("/");
        String path = subStr[subStr.length - 1];
        return apiRepository.getLayoutPage(path);
    }

    /**
     * POSTs with no body. The strict getters run after execute returns, so a missing data or pay
     * object throws a raw JSONException instead of ApiException.
     */
    public JSONObject getOrderPayment(String orderId) throws Exception {
        String path = "/api/order/" + orderId + "/payment";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return response.getJSONObject("data").getJSONObject("pay");
    }

    // On an auth failure, tries to log in again with the stored credentials and retries the request once
    JSONObject execute(ZSRequest request) throws Exception {
        // A JSONException from this first fetch is mapped to ApiException below. Other exceptions,
        // apart from AuthException, propagate unchanged.
        try {
            return request.fetch();
        } catch (AuthException ex) {
            try {
                // If re-login fails, the session has already been cleared and the MessageException
                // is dropped. The retry still runs, so the caller sees the second fetch's error.
                reauthenticate();
            } catch (MessageException ignored) {
            }
            // Exceptions from this retry, including another AuthException or a JSONException,
            // propagate unchanged, because the sibling catch does not cover code inside this catch
            // block.
            return request.fetch();
        } catch (JSONException ex) {
            // Malformed JSON becomes a localized generic error, so callers never see the
            // JSONException itself.
            throw new ApiException(ResourceUtils.getString(context, R.string.generic_error_try_again));
        }
    }

    /**
     * Sends the search term as a query parameter and passes the same term to the layout parser to
     * build the results.
     */
    public List<EpoxySectionBuilder<? extends EpoxyCallbacks>> searchProducts(String query) throws Exception {
        String path = "/api/product";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.addQueryParam("", query);
        JSONObject response = execute(requestBuilder.build());
        return layoutParser.buildSearchResults(query, response);
    }

    public List<ItemSubstitute> getSubstitutes(long id) throws Exception {
        String path = "/api/product/" + id + "/substitutes";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject data = JsonUtils.optJSONObject(execute(requestBuilder.build()), "data");
        JSONArray products = JsonUtils.getJSONArray(data, "product");
        // Builds a lookup of each product's optedForSubstitution flag, keyed by a long read from
        // that product's JSON.
        Map<Object, Boolean> isPreferredMap = new HashMap<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject productJSON = products.getJSONObject(i);
            isPreferredMap.put(JsonUtils.getLong(productJSON, ""), JsonUtils.getBoolean(productJSON, "optedForSubstitution"));
        }
        List<Item> productList = MItem.getItems(products);
        List<CartItem> cartItemList = MCartItem.getCartItemList(productList);
        ArrayList<ItemSubstitute> substitutionList = new ArrayList<>();
        // Reads the i-th product JSON for the i-th cart item. This pairing holds only while both
        // lists keep the same order and length.
        for (int i = 0; i < cartItemList.size(); i++) {
            CartItem cartItem = cartItemList.get(i);
            Boolean isPreferred = isPreferredMap.get(cartItem.getId());
            // A product missing from the lookup counts as not preferred.
            if (isPreferred == null) {
                isPreferred = false;
            }
            JSONObject productJSON = products.getJSONObject(i);
            JSONArray variants = JsonUtils.getJSONArray(productJSON, "variants");
            // The price comes from the first variant's first store entry, and the image from the
            // last variant's first image. An empty variants, store or images array makes org.json
            // throw a JSONException, which is not mapped to ApiException here.
            JSONObject storeSpecificDataObj = JsonUtils.getJSONArray(variants.getJSONObject(0), "storeSpecificData").getJSONObject(0);
            String unitPrice = JsonUtils.getString(storeSpecificDataObj, "");
            JSONArray images = JsonUtils.getJSONArray(variants.getJSONObject(variants.length() - 1), "images");
            String imageUrl = images.get(0).toString();
            // The price text is parsed with Double.valueOf, so non-numeric text throws
            // NumberFormatException.
            ItemSubstitute itemSubstitute = new ItemSubstitute(Long.valueOf(cartItem.getId()), cartItem.getFullName(), imageUrl, Double.valueOf(unitPrice), isPreferred);
            substitutionList.add(itemSubstitute);
        }
        return substitutionList;
    }

    /**
     * Reads from a /public path instead of /api and returns the wallet balance as text, not as a
     * number.
     */
    public String getWalletBalance() throws Exception {
        String path = "/public/loyalty-balance?paymentType=WALLET";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        JSONObject data = JsonUtils.optJSONObject(response, "data");
        JSONObject wallet = JsonUtils.optJSONObject(data, "wallet");
        return JsonUtils.getString(wallet, "balance");
    }

    /**
     * Makes two requests, both through execute: first the wish-list id, then that list's items.
     */
    public List<WishListItem> getWishList() throws Exception {
        String path = "/api/wish-list";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        long exp = MWishList.getWishListId(response);
        return getWishListItems(exp);
    }

    /**
     * Mirror of decrementCartItem for the same item: same timestamp, same location rule and same
     * reply parsing.
     */
    public List<CartItem> incrementCartItem(WishListItem item, StoreAddress storeAddress) throws Exception {
        long currentTimeStamp = TimeUtils.toTimestamp(System.currentTimeMillis());
        JSONArray items = new JSONArray();
        JSONObject itemJSON = new JSONObject();
        itemJSON.put("", "" + item.getItemId());
        itemJSON.put("", "" + (item.getQuantity() + 1));
        itemJSON.put("", currentTimeStamp);
        items.put(itemJSON);
        JSONObject cart = new JSONObject();
        cart.put("items", items);
        JSONObject cartJSON = new JSONObject();
        cartJSON.put("cart", cart);
        if (storeAddress.deliveryType == DeliveryType.DELIVERY)
            cartJSON.put("addressId", storeAddress.customerDeliveryAddress.getId());
        else
            cartJSON.put("pickupLocationId", storeAddress.pickupLocation.id);
        String path = "/api/cart";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.POST);
        requestBuilder.url(environment.getBaseUrl() + path);
        requestBuilder.body(cartJSON);
        JSONObject response = execute(requestBuilder.build());
        return (MItem.getCartItems(response));
    }

    /**
     * The null checks come first, so the && short-circuit keeps isEmpty from ever running on null.
     * Returns true only when all five values are non-null and non-empty.
     */
    private boolean hasAllFields(String phone, String zsCountryCode, String password, String confirmPassword, String code) {
        return phone != null &&
                password != null &&
                zsCountryCode != null &&
                confirmPassword != null &&
                code != null &&
                (!phone.isEmpty()) &&
                (!zsCountryCode.isEmpty()) &&
                (!password.isEmpty()) &&
                (!confirmPassword.isEmpty()) &&
                (!code.isEmpty());
    }

    /**
     * Like getCategories, it sends both paginated=false and paginate=false to get the full brand
     * list.
     */
    public ArrayList<Brand> getBrands() throws Exception {
        String path = "/api/brand?paginated=false&paginate=false";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return (MBrandCollection.toBrands(response));
    }

    /**
     * Uses GET on /api/card with no body. getCardsByKey uses POST on the same path with a key and
     * customer id.
     */
    public ArrayList<Card> getCards() throws Exception {
        String path = "/api/card";
        ZSRequest.Factory.Builder requestBuilder = requestFactory.newBuilder();
        requestBuilder.method(ZSRequest.Method.GET);
        requestBuilder.url(environment.getBaseUrl() + path);
        JSONObject response = execute(requestBuilder.build());
        return (Card.getCards(response));
    }

}
