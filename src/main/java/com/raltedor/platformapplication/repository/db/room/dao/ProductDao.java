/*
 * Passes catalogue and organization requests through to ApiService. The list getters and
 * getOrganizationData return whatever ApiService gives. fetchSettings instead waits for the first
 * organization response and hands its data to Config before returning it.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.webservice.model.OrganizationData;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import java.util.ArrayList;

import io.reactivex.Observable;

/** The catalogue's lists and the organization's settings, from the server. */
public class ProductDao {

    private final ApiService apiService;
    private final Config config;

    public ProductDao(ApiService apiService, Config config) {
        this.apiService = apiService;
        this.config = config;
    }

    public ArrayList<Category> getCategories() throws Exception {
        return apiService.getCategories();
    }

    public ArrayList<Brand> getBrands() throws Exception {
        return apiService.getBrands();
    }

    public Observable<Response<OrganizationData>> getOrganizationData() {
        return apiService.getOrganization();
    }

    /** Fetches the organization's settings (currency, payment methods, theme...) and applies them. */
    public OrganizationData fetchSettings() {
        // blockingFirst holds the calling thread until the first emission arrives, and it rethrows
        // the stream's error. The envelope's data can be null, and it is passed on as it is.
        OrganizationData organization = apiService.getOrganization().blockingFirst().data;
        // Config is updated before this method returns, so code that reads Config afterwards sees
        // the new settings.
        config.initConfigurations(organization);
        return organization;
    }
}
