/*
 * Backs a screen that edits one saved customer address: the form fields are LiveData filled by
 * populateForm or setPlace, and saving first looks up the store that serves the address.
 * loadStoreAddress runs that lookup on a background task. Only when the lookup succeeds does it
 * save the delivery and store addresses and then call saveEditedAddress, which sends the form
 * values to the customer repository. Each step reports through its own ResponseLiveData as
 * loading, then success or error. The address field must be set, through populateForm or
 * selectAddressById, before the load or save methods run, since they read it.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.common.util.ResponseLiveData;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.PlaceGeocoder;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.io.IOException;

public class AddressEditViewModel extends ViewModel {

    /**
     * Read once in the constructor, so addresses added later in the repository are not seen by
     * selectAddressById.
     */
    public Customer customer;
    private CustomerRepository customerRepository;
    public Address address;
    private AddressDao pickupLocationRepository;
    private StoreAddressRepository storeAddressRepository;
    /**
     * Set by setPlace; when non-null, its coordinates win over the stored ones in
     * loadStoreAddress.
     */
    public Place place;
    private Application application;

    public MutableLiveData<String> addressLine = new MutableLiveData<>();
    public MutableLiveData<String> landmark = new MutableLiveData<>();
    public MutableLiveData<String> city = new MutableLiveData<>();
    public MutableLiveData<String> pincode = new MutableLiveData<>();
    public ResponseLiveData<Response<StoreAddress>> storeAddressResponse = new ResponseLiveData<>();
    public ResponseLiveData<Response<Address>> addressResponse = new ResponseLiveData<>();

    public AddressEditViewModel(Application application, CustomerRepository customerRepository, AddressDao pickupLocationRepository, StoreAddressRepository storeAddressRepository) {
        this.customerRepository = customerRepository;
        this.application = application;
        customer = this.customerRepository.getCustomer();
        this.pickupLocationRepository = pickupLocationRepository;
        this.storeAddressRepository = storeAddressRepository;
    }

    /**
     * Fills the form for each matching address, so with duplicate ids the last one wins, and with
     * no match the form keeps its old values.
     */
    public void selectAddressById(Long id) {
        for (Address address : customer.getAddresses()) {
            if (address.getId().equals(id)) {
                populateForm(address);
            }
        }
    }

    public void reloadStoreAddress() {
        loadStoreAddress(address);
    }

    public void populateForm(Address address) {
        this.address = address;
        addressLine.postValue(address.getAddress());
        landmark.postValue(address.getLandmark());
        city.postValue(address.getCity());
        // setValue applies at once and must run on the main thread, while the three fields above
        // are posted and land later, so an observer can see the new pincode before the new address
        // line.
        pincode.setValue(address.getPincode() + "");
    }

    /**
     * An IOException from the geocoder stops after the address line is set, so city and pincode
     * keep their old values.
     */
    public void setPlace(Place place) throws IOException {
        this.place = place;
        addressLine.postValue(place.getAddress() + "");
        city.postValue(PlaceGeocoder.getCity(application, place));
        pincode.postValue(PlaceGeocoder.getPincode(application, place));
    }

    /**
     * The form values are read when the background work runs, not when this is called, so edits
     * made in between are included.
     */
    public void saveEditedAddress(String latitude, String longitude) {
        addressResponse.postValue(Response.loading());
        new BaseObserver<Address>((BaseObserver.Work<Address>) () -> customerRepository.updateAddress(address.getId(), addressLine.getValue(), landmark.getValue(), pincode.getValue(), city.getValue(), latitude, longitude)) {
            @Override
            public void onResult(Address result) {
                address = result;
                addressResponse.postValue(Response.success(result));
            }

            @Override
            public void onFailure(Throwable e) {
                addressResponse.postValue(Response.error(e));
            }
        }.execute();
    }

    /**
     * The deliveryAddress parameter is only what gets attached and saved; the coordinates come
     * from the address field or the picked place. Example: a place at 12.97, 77.59 sends "12.97"
     * and "77.59", whatever deliveryAddress holds.
     */
    public void loadStoreAddress(Address deliveryAddress) {
        String latitude = address.getLatitude();
        String longitude = address.getLongitude();
        // A newly picked place overrides the stored coordinates
        if (place != null) {
            latitude = place.getLatLng().latitude + "";
            longitude = place.getLatLng().longitude + "";
        }
        // These copies exist because the lambda can capture only effectively final locals, and
        // latitude and longitude may be reassigned above.
        String finalLatitude = latitude;
        String finalLongitude = longitude;
        storeAddressResponse.postValue(Response.loading());

        new BaseObserver<StoreAddress>((BaseObserver.Work<StoreAddress>) () -> pickupLocationRepository.findStoreAddress(finalLatitude, finalLongitude, pincode.getValue() + "")) {
            @Override
            public void onResult(StoreAddress storeAddress) {
                storeAddress.customerDeliveryAddress = deliveryAddress;
                customerRepository.saveDeliveryAddress(deliveryAddress);
                storeAddressRepository.saveStoreAddress(storeAddress);
                storeAddressResponse.postValue(Response.success(storeAddress));
                // The edit is saved only after a store was found, using the same coordinates that
                // found it; a failed lookup leaves the address unsaved.
                saveEditedAddress(finalLatitude, finalLongitude);
            }

            @Override
            public void onFailure(Throwable e) {
                storeAddressResponse.postValue(Response.error(e));
            }
        }.execute();
    }
}
