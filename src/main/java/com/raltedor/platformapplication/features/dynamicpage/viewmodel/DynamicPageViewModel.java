package com.raltedor.platformapplication.features.dynamicpage.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.exception.ValidationException;
import com.raltedor.platformapplication.features.cart.data.CartData;
import com.raltedor.platformapplication.features.cart.data.MCartItem;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.interfaces.ScaleProvider;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A server-driven page (home, category, tag, brand, product, search results) by its slug, as
 * Epoxy sections whose items carry the cart quantities and wishlist marks. The section callbacks'
 * names don't tell what they do; each method below says what it is called for.
 */
public class DynamicPageViewModel extends ViewModel implements LifecycleObserver {

    public MutableLiveData<List<EpoxySectionBuilder>> sections = new MutableLiveData<>();
    public MutableLiveData<Response<List<EpoxySectionBuilder>>> pageResponse = new MutableLiveData<>();
    public MutableLiveData<Response<CartData>> cartResponse = new MutableLiveData<>();
    public MutableLiveData<Response<List<WishListItem>>> actionResponse = new MutableLiveData<>();
    /** The store the page's prices and stock are for (the address bar). */
    public LiveData<StoreAddress> storeAddress;

    protected final Application application;
    protected final ApiService apiService;
    protected final CartDao cartDao;
    protected final OrderDao wishListRepository;
    protected final StoreAddressRepository storeAddressRepository;
    protected final CustomerRepository customerRepository;
    protected String slug = "home";
    private boolean wishlistEnabled;

    public DynamicPageViewModel(Application application, ApiService apiService, CartDao cartDao,
                                OrderDao wishListRepository, StoreAddressRepository storeAddressRepository,
                                CustomerRepository customerRepository) {
        this.application = application;
        this.apiService = apiService;
        this.cartDao = cartDao;
        this.wishListRepository = wishListRepository;
        this.storeAddressRepository = storeAddressRepository;
        this.customerRepository = customerRepository;
        storeAddress = storeAddressRepository.getStoreAddressLiveData();
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setWishlistEnabled(boolean wishlistEnabled) {
        this.wishlistEnabled = wishlistEnabled;
    }

    /** The language the filter dialog lays its groups out for. */
    public AccountFragment.Language getFilterParams() {
        return customerRepository.getLanguage();
    }

    public void loadPage() {
        pageResponse.setValue(Response.loading());
        new BaseObserver<List<EpoxySectionBuilder>>(this::fetchSections) {
            @Override
            public void onFailure(Throwable throwable) {
                pageResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(List<EpoxySectionBuilder> result) {
                sections.setValue(result);
                pageResponse.setValue(Response.success(result));
            }
        }.execute();
    }

    /** Runs off the main thread. */
    protected List<EpoxySectionBuilder> fetchSections() throws Exception {
        return prepare(new ArrayList<EpoxySectionBuilder>(apiService.getLayout(slug)));
    }

    /** Measures the sections' images (a network read each) and marks their items. */
    protected List<EpoxySectionBuilder> prepare(List<EpoxySectionBuilder> list) {
        for (EpoxySectionBuilder section : list) {
            if (section instanceof ScaleProvider) {
                ((ScaleProvider) section).getScale();
            }
        }
        markItems(list, cartDao.getAll(), wishListRepository.getWishListItemList());
        return list;
    }

    /** The product items a section shows, each with its variants. */
    protected static List<Item> itemsOf(EpoxySectionBuilder section) {
        List<Item> items = new ArrayList<>();
        if (section instanceof EpoxySectionBuilder.ItemCollectionSection) {
            items.addAll(((EpoxySectionBuilder.ItemCollectionSection) section).items);
        } else if (section instanceof EpoxySectionBuilder.ProductDetailSection) {
            items.add(((EpoxySectionBuilder.ProductDetailSection) section).item);
        }
        List<Item> all = new ArrayList<>();
        for (Item item : items) {
            all.add(item);
            if (item.getVariants() != null) all.addAll(item.getVariants());
        }
        return all;
    }

    /** Puts each item's quantity in the cart and whether it is wishlisted on it. */
    protected static void markItems(List<EpoxySectionBuilder> list, List<CartItem> cart, List<WishListItem> wishList) {
        if (list == null) return;
        Map<Long, Integer> quantities = new HashMap<>();
        for (CartItem item : cart) {
            quantities.put(item.getId(), item.getQuantity());
        }
        Set<Long> wished = new HashSet<>();
        if (wishList != null) {
            for (WishListItem item : wishList) {
                wished.add(item.getItemId());
            }
        }
        for (EpoxySectionBuilder section : list) {
            for (Item item : itemsOf(section)) {
                Integer quantity = quantities.get(item.getId());
                item.setQuantity(quantity == null ? 0 : quantity);
                item.setWishlisted(wished.contains(item.getItemId()));
            }
        }
    }

    /** Rebuilds the page's models from the sections as they now stand. */
    protected void refreshSections() {
        sections.setValue(sections.getValue());
    }

    /** The cart may have changed on another screen. */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (sections.getValue() != null) {
            markItems(sections.getValue(), cartDao.getAll(), wishListRepository.getWishListItemList());
            refreshSections();
        }
    }

    private String noStoreMessage() {
        return ResourceUtils.getString(application, R.string.select_store);
    }

    /** One more of the item in the cart. Without a chosen store nothing is added. */
    public void addToCart(Item item) throws ValidationException {
        if (storeAddressRepository.getStoreAddress() == null) {
            throw new ValidationException(noStoreMessage());
        }
        changeQuantity(item, item.getQuantity() + 1);
    }

    /** The remove button: one less of the item in the cart. */
    public void buyNow(Item item) {
        if (item.getQuantity() > 0) {
            changeQuantity(item, item.getQuantity() - 1);
        }
    }

    public void updateQuantity(Item item, int quantity) {
        changeQuantity(item, Math.max(quantity, 0));
    }

    /** Shows the new quantity at once and takes it back if the cart can't be changed. */
    protected void changeQuantity(Item item, int quantity) {
        if (item.getStock() != null && quantity > item.getStock()) {
            quantity = (int) Math.min(item.getStock(), Integer.MAX_VALUE);
        }
        int previous = item.getQuantity();
        item.setQuantity(quantity);
        refreshSections();
        CartItem updated = MCartItem.getCartItemList(Collections.singletonList(item)).get(0);
        StoreAddress store = storeAddressRepository.getStoreAddress();
        String noStore = noStoreMessage();
        new BaseObserver<CartData>(() -> CartPageViewModel.syncCart(apiService, cartDao, customerRepository, updated, store, noStore)) {
            @Override
            public void onFailure(Throwable throwable) {
                item.setQuantity(previous);
                refreshSections();
                cartResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(CartData result) {
                markItems(sections.getValue(), result.getCartItems(), wishListRepository.getWishListItemList());
                refreshSections();
                cartResponse.setValue(Response.success(result));
            }
        }.execute();
    }

    /** The favourite button of an item not yet wishlisted: adds it to the wishlist. */
    public void shareItem(Item item) {
        changeWishlist(item, true);
    }

    /** The favourite button of a wishlisted item: takes it out of the wishlist. */
    public void addToWishlist(Item item) {
        changeWishlist(item, false);
    }

    private void changeWishlist(Item item, boolean add) {
        if (!wishlistEnabled) return;
        actionResponse.setValue(Response.loading());
        new BaseObserver<List<WishListItem>>(() -> CartPageViewModel.changeWishlist(apiService, wishListRepository, cartDao, item.getItemId(), add)) {
            @Override
            public void onFailure(Throwable throwable) {
                actionResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(List<WishListItem> result) {
                markItems(sections.getValue(), cartDao.getAll(), result);
                refreshSections();
                actionResponse.setValue(Response.success(result));
            }
        }.execute();
    }

    /** A variant picked on a product: it becomes the product's selected variant. */
    public void swapItem(Item item, Item variant) {
        if (item == null || variant == null) return;
        item.setSelectedVariantId(variant.getId());
        refreshSections();
    }

    /**
     * The last product of a section came into view: loads the section's next page, if it has one.
     */
    public void selectVariant(String sectionId) {
        if (sections.getValue() == null) return;
        for (EpoxySectionBuilder section : sections.getValue()) {
            if (section.idPrefix.equals(sectionId) && section instanceof EpoxySectionBuilder.ItemCollectionSection) {
                EpoxySectionBuilder.ItemCollectionSection collection = (EpoxySectionBuilder.ItemCollectionSection) section;
                if (collection.hasFilters()) {
                    loadNextItems(collection);
                }
                return;
            }
        }
    }

    private void loadNextItems(EpoxySectionBuilder.ItemCollectionSection section) {
        section.onFilterReset();
        int page = section.getSelectedCount();
        new BaseObserver<List<Item>>(() -> apiService.getItemsPage(section.getFilterParams(), page)) {
            @Override
            public void onFailure(Throwable throwable) {
                actionResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(List<Item> result) {
                section.onItemsLoaded(result);
                markItems(sections.getValue(), cartDao.getAll(), wishListRepository.getWishListItemList());
                refreshSections();
            }
        }.execute();
    }

    /** The grid the filter and sort bar belongs to: the page's last product collection. */
    private EpoxySectionBuilder.ItemCollectionSection filterSection() {
        EpoxySectionBuilder.ItemCollectionSection found = null;
        if (sections.getValue() != null) {
            for (EpoxySectionBuilder section : sections.getValue()) {
                if (section instanceof EpoxySectionBuilder.ItemCollectionSection) {
                    found = (EpoxySectionBuilder.ItemCollectionSection) section;
                }
            }
        }
        return found;
    }

    public void applyFilters(HashMap<String, ArrayList<FilterSelectionItem>> filters) {
        EpoxySectionBuilder.ItemCollectionSection section = filterSection();
        if (section == null) return;
        section.onFiltersChanged(filters);
        refreshSections();
        loadNextItems(section);
    }

    public void applySort(String sortBy) {
        EpoxySectionBuilder.ItemCollectionSection section = filterSection();
        if (section == null) return;
        section.onSortChanged(sortBy);
        refreshSections();
        loadNextItems(section);
    }

    public void applyPriceRange(double from, double to) {
        EpoxySectionBuilder.ItemCollectionSection section = filterSection();
        if (section == null) return;
        section.onPriceRangeChanged(from, to);
        refreshSections();
        loadNextItems(section);
    }

    /**
     * A slide's link as [target, destination]: a link to the shop's own site opens its page in the
     * app ("https://host/category/bakery" gives ["app", "category?url=bakery"], as a deep link
     * does); any other link opens in the browser.
     */
    public List<String> parseLink(String link) {
        List<String> result = new ArrayList<>();
        Uri uri = Uri.parse(link);
        if (ApiHostProvider.defaultHost.equalsIgnoreCase(uri.getHost())) {
            List<String> segments = uri.getPathSegments();
            String page = segments.isEmpty() ? "home" : segments.get(0);
            if (segments.size() > 1) {
                page += "?url=" + segments.get(1);
            }
            result.add("app");
            result.add(page);
        } else if (uri.getScheme() != null) {
            result.add("browser");
            result.add(link);
        }
        return result;
    }
}
