/*
 * Backs an add-address form. selectPlace stores the picked place and fills the address, city and
 * pincode from it through PlaceGeocoder, and the user can add a landmark. saveAddress then sends
 * all fields, with the place's coordinates, to CustomerRepository.addAddress in the background.
 * The outcome goes to addressResponse as loading followed by success or error.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.exception.ApiException;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.common.util.ResponseLiveData;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.PlaceGeocoder;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.towncart.R;

import java.io.IOException;

public class PlaceAddressViewModel extends ViewModel {

    private Application application;
    private CustomerRepository customerRepository;
    public ResponseLiveData<Response<Address>> addressResponse = new ResponseLiveData<>();

    public Place place;
    public MutableLiveData<String> landmark = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    public MutableLiveData<String> city = new MutableLiveData<>();
    public MutableLiveData<String> pincode = new MutableLiveData<>();

    public PlaceAddressViewModel(Application application, CustomerRepository customerRepository) {
        this.application = application;
        this.customerRepository = customerRepository;
    }

    public void saveAddress() {
        addressResponse.postValue(Response.loading());
        // Without a place there are no coordinates, so observers see loading, then an error built
        // from the google_places_not_set string, and nothing is sent.
        if (place == null) {
            addressResponse.postValue(Response.error(new ApiException(ResourceUtils.getString(application, R.string.google_places_not_set))));
            return;
        }
        // The field values are read when the work runs and can be null if they were never set.
        new BaseObserver<Address>((BaseObserver.Work<Address>) () -> customerRepository.addAddress(landmark.getValue(), address.getValue(), city.getValue(), pincode.getValue(), place.getLatLng())) {
            @Override
            public void onResult(Address address) {
                addressResponse.postValue(Response.success(address));
            }

            @Override
            public void onFailure(Throwable e) {
                addressResponse.postValue(Response.error(e));
            }
        }.execute();
    }

    public void selectPlace(Place place) throws IOException {
        // The place is stored before geocoding, so if the geocoder throws IOException, saveAddress
        // can still send coordinates, with city and pincode left unchanged.
        this.place = place;
        address.postValue("" + place.getAddress());
        city.postValue(PlaceGeocoder.getCity(application, place));
        pincode.postValue(PlaceGeocoder.getPincode(application, place));
    }
}
