package com.raltedor.platformapplication.features.dynamicpage.viewmodel;

import android.app.Application;

import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product grid: the customer's own products, or the products matching the filters a "view all"
 * or the offers button passed in. It pages, filters and sorts like the dynamic page's grids.
 */
public class ProductListingPageViewModel extends DynamicPageViewModel {

    private boolean myProducts;
    private JSONObject listingData;

    public ProductListingPageViewModel(Application application, ApiService apiService, CartDao cartDao,
                                       OrderDao wishListRepository, StoreAddressRepository storeAddressRepository,
                                       CustomerRepository customerRepository) {
        super(application, apiService, cartDao, wishListRepository, storeAddressRepository, customerRepository);
    }

    /** data (the listing's query, may be null) is ignored for "my products". */
    public void setListingData(boolean myProducts, JSONObject data) {
        this.myProducts = myProducts;
        this.listingData = data;
    }

    @Override
    protected List<EpoxySectionBuilder> fetchSections() throws Exception {
        if (myProducts) {
            return prepare(new ArrayList<EpoxySectionBuilder>(apiService.getMyProducts()));
        }
        return prepare(new ArrayList<EpoxySectionBuilder>(apiService.getProductsPage(listingData, 1)));
    }
}
