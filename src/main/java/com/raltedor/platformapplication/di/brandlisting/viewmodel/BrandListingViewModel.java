/*
 * Holds the brand list and the state of its loading request for the brand listing screen.
 * fetchBrands posts a loading response, then runs the repository query through BaseObserver. It
 * posts either an error response, or a success response together with the list itself.
 */
package com.raltedor.platformapplication.di.brandlisting.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of brand listing page
 * it is used to provide data to the ui
 */
public class BrandListingViewModel extends ViewModel {

    /**
     * Stays null until the first successful fetch; the fragment uses that null to decide whether
     * to fetch.
     */
    public MutableLiveData<List<Brand>> brands = new MutableLiveData<>();
    public MutableLiveData<Response<List<Brand>>> brandsResponse = new MutableLiveData<>();
    private ProductDao repository;

    public BrandListingViewModel(final ProductDao repository) {
        this.repository = repository;
    }

    public void fetchBrands() {
        // postValue is used, so the call works off the main thread and observers receive the value
        // later on the main thread.
        brandsResponse.postValue(Response.loading());
        new BaseObserver<ArrayList<Brand>>(() -> repository.getBrands()) {
            @Override
            public void onFailure(final Throwable e) {
                brandsResponse.postValue(Response.error(e));
            }

            @Override
            public void onResult(final ArrayList<Brand> result) {
                // Both streams are updated, so observers of the status and of the list each see
                // the result.
                brandsResponse.postValue(Response.success(result));
                brands.postValue(result);
            }
        }.execute();
    }
}
