/*
 * Loads the category list from the ProductDao and publishes it through two LiveData fields.
 * categoriesResponse carries the loading, error and success states that drive progress and error
 * display, while categories holds only the latest successfully loaded list.
 */
package com.raltedor.platformapplication.category.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * View model that loads the category list.
 */

public class CategoryViewModel extends ViewModel {
    public MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    public MutableLiveData<Response<List<Category>>> categoriesResponse = new MutableLiveData<>();
    private ProductDao repository;
    public CategoryViewModel(ProductDao repositoryProps) {
        repository = repositoryProps;
    }
    /* Task to load the category list. */
    public void loadCategories() {
        // setValue delivers synchronously and must run on the main thread, so loadCategories
        // belongs there; the callbacks below use postValue, which may be called from any thread.
        categoriesResponse.setValue(Response.loading());
        new BaseObserver<ArrayList<Category>>(repository::getCategories) {
            @Override
            public void onFailure(Throwable throwable) {
                categoriesResponse.postValue(Response.error(throwable));
            }

            @Override
            public void onResult(ArrayList<Category> category) {
                categoriesResponse.postValue(Response.success(category));
                // categories changes only on success, so a failed reload leaves the previously
                // loaded list in place.
                categories.postValue(category);
            }
        }.execute();
    }
}
