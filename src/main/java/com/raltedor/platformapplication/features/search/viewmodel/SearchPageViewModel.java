/*
 * Turns the dynamic page view model into a product search. The constructor registers a forever
 * observer on query, so each new value runs search(). search() either clears the inherited
 * sections, products and pageResponse state, or fetches matches in a BaseObserver task, runs them
 * through prepare(), and publishes them only while the query is still the same text. The observer
 * is removed in onCleared, so the registration ends when the view model is cleared.
 */
package com.raltedor.platformapplication.features.search.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.exception.ValidationException;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.DynamicPageViewModel;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * Search as you type: every change of the query fetches the matching products. The rows act on
 * the cart and wishlist as the dynamic page's do.
 */
public class SearchPageViewModel extends DynamicPageViewModel {

    /**
     * Each value set here runs a search, and that includes values the layout writes through
     * searchText.
     */
    public MutableLiveData<String> query = new MutableLiveData<>();
    /** The layout's search field; the same LiveData as query. */
    public MutableLiveData<String> searchText = query;
    /** The products found; null before the first search. */
    public MutableLiveData<List<Item>> products = new MutableLiveData<>();
    /**
     * Kept in a field so that onCleared can remove the very instance that was registered.
     */
    private final Observer<String> queryObserver = this::search;

    public SearchPageViewModel(Application application, ApiService apiService, CartDao cartDao,
                               OrderDao wishListRepository, StoreAddressRepository storeAddressRepository,
                               CustomerRepository customerRepository) {
        super(application, apiService, cartDao, wishListRepository, storeAddressRepository, customerRepository);
        // observeForever has no lifecycle owner, so the registration stays until removeObserver.
        // query has no value yet, so nothing is delivered at this point.
        query.observeForever(queryObserver);
    }

    @Override
    protected void onCleared() {
        // Without this, the forever observer would keep running searches for a view model that has
        // been cleared.
        query.removeObserver(queryObserver);
    }

    public void setPageName(String pageName) {
        // The page name is passed through the inherited slug.
        setSlug(pageName);
    }

    public LiveData<Response<List<EpoxySectionBuilder>>> getSearchResponse() {
        // The inherited pageResponse, which search() fills with loading, then success or error.
        return pageResponse;
    }

    public StoreAddress getSelectedAddress() {
        return storeAddressRepository.getStoreAddress();
    }

    /** The add button of a result. */
    public void selectItem(Item item) throws ValidationException {
        // Uses the parent's cart addition, and its ValidationException goes on to the caller.
        addToCart(item);
    }

    private void search(String text) {
        // A null, empty or blank query clears the results without a request. For example "  "
        // trims to "" and ends up here.
        if (text == null || text.trim().isEmpty()) {
            sections.setValue(new ArrayList<>());
            products.setValue(null);
            // Success with an empty list, rather than loading, so the screen leaves any loading
            // state.
            pageResponse.setValue(Response.success(new ArrayList<EpoxySectionBuilder>()));
            return;
        }
        // Set before the request so the screen shows loading while it runs.
        pageResponse.setValue(Response.loading());
        // The request and prepare() both run inside the BaseObserver task. The reply is copied
        // into a new list of section builders before prepare gets it.
        new BaseObserver<List<EpoxySectionBuilder>>(() -> prepare(new ArrayList<EpoxySectionBuilder>(apiService.searchProducts(text)))) {
            @Override
            public void onFailure(Throwable throwable) {
                // An error for a query that has since changed is dropped, so it cannot override
                // the current query's state.
                if (text.equals(query.getValue())) pageResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(List<EpoxySectionBuilder> result) {
                // A reply to a query typed over since is dropped.
                if (!text.equals(query.getValue())) return;
                // Collects the items of every item collection section in section order. Other
                // section kinds add nothing.
                List<Item> found = new ArrayList<>();
                for (EpoxySectionBuilder section : result) {
                    if (section instanceof EpoxySectionBuilder.ItemCollectionSection) {
                        found.addAll(((EpoxySectionBuilder.ItemCollectionSection) section).items);
                    }
                }
                // sections and products are set before the success response, so an observer of
                // pageResponse already sees them updated.
                sections.setValue(result);
                products.setValue(found);
                pageResponse.setValue(Response.success(result));
            }
        }.execute();
    }
}
