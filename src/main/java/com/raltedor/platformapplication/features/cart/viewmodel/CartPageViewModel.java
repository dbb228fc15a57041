package com.raltedor.platformapplication.features.cart.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.exception.ValidationException;
import com.raltedor.platformapplication.features.cart.data.CartData;
import com.raltedor.platformapplication.features.cart.data.CartWithSubstitution;
import com.raltedor.platformapplication.features.cart.data.ItemSubstitute;
import com.raltedor.platformapplication.features.cart.data.MCartItem;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.network.task.NoOpObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cart page: its two tabs show the cart (the local cart table) or the wishlist, both as cart
 * rows in cartItems. A signed-in customer's cart lives on the server and the table mirrors it; a
 * guest's cart is the table alone.
 */
public class CartPageViewModel extends ViewModel implements LifecycleObserver {

    /** Width over height of the row images. */
    public float imageAspectRatio = 1.0f;
    public MediatorLiveData<List<CartItem>> cartItems = new MediatorLiveData<>();
    public LiveData<Integer> cartCount;
    public LiveData<Double> cartTotal;
    public MutableLiveData<Boolean> isLoggedIn = new MutableLiveData<>();
    public MutableLiveData<Boolean> allowSubstitution = new MutableLiveData<>(false);
    public MutableLiveData<Map<Long, CartWithSubstitution>> substitutions = new MutableLiveData<>();

    private final ApiService apiService;
    private final CartDao cartDao;
    private final OrderDao wishListRepository;
    private final CustomerRepository customerRepository;
    private final StoreAddressRepository storeAddressRepository;
    private final LocalStorage localStorage;
    private final LiveData<List<CartItem>> cart;
    private final LiveData<List<WishListItem>> wishList;
    private boolean showingCart = true;
    private boolean substitutionsFetched;
    /** Counts the substitution fetches and clears, so that only the latest one sets the entries. */
    private int substitutionsVersion;

    public CartPageViewModel(ApiService apiService, CartDao cartDao, OrderDao wishListRepository,
                             CustomerRepository customerRepository,
                             StoreAddressRepository storeAddressRepository, LocalStorage localStorage) {
        this.apiService = apiService;
        this.cartDao = cartDao;
        this.wishListRepository = wishListRepository;
        this.customerRepository = customerRepository;
        this.storeAddressRepository = storeAddressRepository;
        this.localStorage = localStorage;
        cart = cartDao.getAllLive();
        wishList = wishListRepository.getWishListItems();
        cartCount = cartDao.getCount();
        cartTotal = cartDao.getTotalSellingPrice();
        isLoggedIn.setValue(getUser() != null);
    }

    /**
     * Sets one line of the cart to updated's quantity (0 takes it out). A guest's change stays in
     * the cart table; a customer's goes to the server, whose cart then replaces the table. Lines
     * the server no longer holds come back as dropped.
     */
    public static CartData syncCart(ApiService apiService, CartDao cartDao, CustomerRepository customers,
                                    CartItem updated, StoreAddress storeAddress, String noStoreMessage) throws Exception {
        List<CartItem> before = cartDao.getAll();
        List<CartItem> after;
        if (customers.getCustomer() == null) {
            if (updated.getQuantity() > 0) {
                cartDao.insert(updated);
            } else {
                cartDao.delete(updated);
            }
            after = cartDao.getAll();
        } else {
            if (storeAddress == null) {
                throw new ValidationException(noStoreMessage);
            }
            after = apiService.syncCart(before, updated, storeAddress);
            replaceCart(cartDao, after);
        }
        Set<Long> kept = new HashSet<>();
        for (CartItem item : after) {
            kept.add(item.getId());
        }
        List<CartItem> dropped = new ArrayList<>();
        for (CartItem item : before) {
            boolean removed = item.getId() == updated.getId() && updated.getQuantity() == 0;
            if (!removed && !kept.contains(item.getId())) {
                dropped.add(item);
            }
        }
        return new CartData(after, dropped);
    }

    /** Puts the server's cart in the table; each line keeps the note written on it here. */
    private static void replaceCart(CartDao cartDao, List<CartItem> items) {
        Map<Long, String> notes = new HashMap<>();
        for (CartItem line : cartDao.getAll()) {
            notes.put(line.getId(), line.getComment());
        }
        List<CartItem> lines = new ArrayList<>();
        for (CartItem item : items) {
            String note = notes.get(item.getId());
            lines.add(note == null ? item : withQuantity(item, item.getQuantity(), note));
        }
        cartDao.clear();
        cartDao.insertAll(lines);
    }

    /**
     * Adds the item to the wishlist or takes it out, keeps the stored wishlist in step and returns
     * the wishlist as the server now holds it.
     */
    public static List<WishListItem> changeWishlist(ApiService apiService, OrderDao wishListRepository,
                                                    CartDao cartDao, long itemId, boolean add) throws Exception {
        if (!add) {
            return wishListRepository.deleteWishListItem(itemId);
        }
        List<WishListItem> items = apiService.addToWishList(itemId);
        wishListRepository.updateQuantities(items, cartDao.getAll());
        return items;
    }

    public Customer getUser() {
        return customerRepository.getCustomer();
    }

    public boolean isAddressSelected() {
        return storeAddressRepository.getStoreAddress() != null;
    }

    public long getMinimumOrderValue() {
        return localStorage.getMinimumOrderAmount();
    }

    /**
     * Shows the cart tab. For a customer, the lines in the table (a guest's, after signing in) are
     * sent to the server's cart first, with the chosen store; the server's cart then fills the table.
     */
    public void loadCart() {
        isLoggedIn.setValue(getUser() != null);
        showingCart = true;
        cartItems.removeSource(wishList);
        cartItems.removeSource(cart);
        cartItems.addSource(cart, items -> refresh());
        if (getUser() != null) {
            StoreAddress storeAddress = storeAddressRepository.getStoreAddress();
            new NoOpObserver<List<CartItem>>(() -> {
                List<CartItem> local = cartDao.getAll();
                List<CartItem> items = local.isEmpty() || storeAddress == null
                        ? apiService.getCartItems() : apiService.syncCart(local, null, storeAddress);
                replaceCart(cartDao, items);
                return items;
            }).execute();
        }
    }

    /** Shows the wishlist tab, as cart rows holding the quantity each product has in the cart. */
    public void loadWishlist() {
        showingCart = false;
        cartItems.removeSource(cart);
        cartItems.removeSource(wishList);
        cartItems.addSource(wishList, items -> refresh());
        new NoOpObserver<List<WishListItem>>(wishListRepository::fetchAddresses).execute();
    }

    private void refresh() {
        Set<Long> wished = new HashSet<>();
        for (WishListItem item : wishListRepository.getWishListItemList()) {
            wished.add(item.getItemId());
        }
        List<CartItem> rows = new ArrayList<>();
        if (showingCart) {
            if (cart.getValue() != null) {
                for (CartItem item : cart.getValue()) {
                    item.setWishlisted(wished.contains(item.getItemId()));
                    rows.add(item);
                }
            }
        } else if (wishList.getValue() != null) {
            Map<Long, Integer> quantities = MCartItem.getCartHashMap(cartDao.getAll());
            for (WishListItem item : wishList.getValue()) {
                Integer quantity = quantities.get(item.getItemId());
                CartItem row = new CartItem(item.getItemId(), item.getItemId(), quantity == null ? 0 : quantity, "",
                        (long) Integer.MAX_VALUE, item.getName(), item.getFullName(), item.getImages(),
                        item.getImage(), null, item.getMrp(), item.getDiscount(), item.getBrand());
                row.setWishlisted(true);
                rows.add(row);
            }
        }
        cartItems.setValue(rows);
    }

    private static CartItem withQuantity(CartItem item, int quantity, String comment) {
        CartItem copy = new CartItem(item.getId(), item.getItemId(), quantity, comment, item.getStock(), item.getName(),
                item.getFullName(), item.getImages(), item.getImage(), item.getUrl(), item.getMrp(),
                item.getDiscount(), item.getBrand());
        copy.setWishlisted(item.isWishlisted());
        return copy;
    }

    public void updateQuantity(CartItem item, int quantity) {
        CartItem updated = withQuantity(item, Math.max(quantity, 0), item.getComment());
        StoreAddress storeAddress = storeAddressRepository.getStoreAddress();
        new BaseObserver<CartData>(() -> syncCart(apiService, cartDao, customerRepository, updated, storeAddress, "")) {
            @Override
            public void onFailure(Throwable throwable) {
                refresh();
            }

            @Override
            public void onResult(CartData result) {
                refresh();
            }
        }.execute();
    }

    public void increaseQuantity(CartItem item) {
        Long stock = item.getStock();
        if (stock == null || item.getQuantity() < stock) {
            updateQuantity(item, item.getQuantity() + 1);
        }
    }

    public void decreaseQuantity(CartItem item) {
        if (item.getQuantity() > 0) {
            updateQuantity(item, item.getQuantity() - 1);
        }
    }

    /** The minus button of a substitution-flavour row. */
    public void onPrimaryClick(CartItem item) {
        decreaseQuantity(item);
    }

    /** The plus button of a substitution-flavour row. */
    public void onSecondaryClick(CartItem item) {
        increaseQuantity(item);
    }

    public void addToWishlist(CartItem item, boolean wishlistEnabled) {
        changeWishlist(item, wishlistEnabled, true);
    }

    public void removeFromWishlist(CartItem item, boolean wishlistEnabled) {
        changeWishlist(item, wishlistEnabled, false);
    }

    private void changeWishlist(CartItem item, boolean wishlistEnabled, boolean add) {
        if (!wishlistEnabled) return;
        new BaseObserver<List<WishListItem>>(() -> changeWishlist(apiService, wishListRepository, cartDao, item.getItemId(), add)) {
            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void onResult(List<WishListItem> result) {
                refresh();
            }
        }.execute();
    }

    /**
     * The substitution-flavour row's text field: what the customer writes there (the note on what
     * may replace the product) is kept on the cart line.
     */
    public void saveSubstitution(String note, CartItem item) {
        cartDao.insert(withQuantity(item, item.getQuantity(), note));
    }

    /**
     * Marks a substitute as wanted, or no longer wanted, for its cart line on the server. The line
     * gets new objects, so that the list sees the change and draws it.
     */
    public void selectSubstitute(CartItem item, ItemSubstitute substitute) {
        Map<Long, CartWithSubstitution> current = substitutions.getValue();
        CartWithSubstitution entry = current == null ? null : current.get(item.getId());
        if (entry == null) return;
        List<ItemSubstitute> list = new ArrayList<>(entry.getSubstitutionList());
        int index = list.indexOf(substitute);
        if (index < 0) return;
        list.set(index, new ItemSubstitute(substitute.id, substitute.name, substitute.imageUrl,
                substitute.price, !Boolean.TRUE.equals(substitute.isPreferred)));
        CartWithSubstitution changed = new CartWithSubstitution(entry.getCartItem(), list);
        putSubstitutions(item.getId(), changed);
        new BaseObserver<Boolean>(() -> apiService.updateSubstitutes(changed) != null) {
            @Override
            public void onFailure(Throwable throwable) {
                putSubstitutions(item.getId(), entry);
            }

            @Override
            public void onResult(Boolean result) {
            }
        }.execute();
    }

    private void putSubstitutions(long lineId, CartWithSubstitution entry) {
        Map<Long, CartWithSubstitution> map = new HashMap<>(substitutions.getValue());
        map.put(lineId, entry);
        substitutions.setValue(map);
    }

    /**
     * Fetches, for each cart line, the products that may replace it. The first fetch that finds
     * lines turns substitution on when the server holds a substitute chosen before. A fetch that a
     * later fetch or clear overtook is dropped, as its lines may hold old quantities.
     */
    public void loadSubstitutions() {
        int version = ++substitutionsVersion;
        List<CartItem> items = cartItems.getValue() == null ? new ArrayList<>() : new ArrayList<>(cartItems.getValue());
        new BaseObserver<Map<Long, CartWithSubstitution>>(() -> {
            Map<Long, CartWithSubstitution> map = new HashMap<>();
            for (CartItem item : items) {
                List<ItemSubstitute> list;
                try {
                    list = apiService.getSubstitutes(item.getId());
                } catch (Exception e) {
                    list = new ArrayList<>();
                }
                map.put(item.getId(), new CartWithSubstitution(item, list));
            }
            return map;
        }) {
            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void onResult(Map<Long, CartWithSubstitution> result) {
                if (version != substitutionsVersion) return;
                substitutions.setValue(result);
                if (!substitutionsFetched && !result.isEmpty()) {
                    substitutionsFetched = true;
                    for (CartWithSubstitution entry : result.values()) {
                        for (ItemSubstitute substitute : entry.getSubstitutionList()) {
                            if (Boolean.TRUE.equals(substitute.isPreferred)) {
                                allowSubstitution.setValue(true);
                            }
                        }
                    }
                }
            }
        }.execute();
    }

    /** Every cart line with no substitutes offered. */
    public void clearSubstitutions() {
        substitutionsVersion++;
        Map<Long, CartWithSubstitution> map = new HashMap<>();
        if (cartItems.getValue() != null) {
            for (CartItem item : cartItems.getValue()) {
                map.put(item.getId(), new CartWithSubstitution(item, new ArrayList<>()));
            }
        }
        substitutions.setValue(map);
    }
}
