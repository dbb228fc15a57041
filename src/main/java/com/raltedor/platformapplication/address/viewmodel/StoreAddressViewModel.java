/*
 * Backs store selection. A customer either picks a pickup location, which is converted and saved
 * as the store address at once, or picks a saved address or a Places result, which goes to the
 * address DAO's store lookup on a background task. A successful lookup attaches a delivery address
 * to the found store address and saves it through StoreAddressRepository. For both lookups,
 * storeAddressResponse reports loading, then success or error. The screen also reads the
 * customer's addresses through the storeAddresses mediator, pickup locations and the current store
 * address as LiveData, and the customer id and Places key on demand.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.common.util.AmountFormatter;
import com.raltedor.platformapplication.common.util.ResponseLiveData;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.PlaceGeocoder;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StoreAddressViewModel extends ViewModel {

    private Application application;
    private AddressDao pickupLocationRepository;
    private StoreAddressRepository storeAddressRepository;
    private CustomerRepository customerRepository;

    public ResponseLiveData<Response<StoreAddress>> storeAddressResponse = new ResponseLiveData<>();
    public MediatorLiveData<List<Address>> storeAddresses = new MediatorLiveData<>();
    public LiveData<List<PickupLocation>> pickupLocations;
    public LiveData<StoreAddress> storeAddress;
    public LiveData<Customer> customer;

    public StoreAddressViewModel(Application application, StoreAddressRepository storeAddressRepository, AddressDao pickupLocationRepository, CustomerRepository customerRepository) {
        this.application = application;
        this.storeAddressRepository = storeAddressRepository;
        this.pickupLocationRepository = pickupLocationRepository;
        this.customerRepository = customerRepository;

        customer = customerRepository.getCustomerLiveData();
        // Unlike the other mediators, a null customer clears the list: it posts an empty list,
        // applied later, while a real customer's addresses are set at once.
        storeAddresses.addSource(customer, customer -> {
            if (customer == null)
                storeAddresses.postValue(new ArrayList<>());
            else storeAddresses.setValue(customer.getAddresses());
        });

        pickupLocations = pickupLocationRepository.getPickupLocationsLiveData();
        storeAddress = storeAddressRepository.getStoreAddressLiveData();
    }

    private void saveStoreAddress(StoreAddress address) {
        storeAddressRepository.saveStoreAddress(address);
    }

    /**
     * Saves straight away with no lookup and posts nothing to storeAddressResponse.
     */
    public void selectPickupLocation(PickupLocation location) {
        storeAddressRepository.saveStoreAddress(StoreAddress.toStoreAddress(location));
    }

    public String getCustomerId() {
        return customerRepository.getCustomerId();
    }

    /** The Places key that ChangeAddressFragment starts its places client with. */
    public String getPlacesApiKey() {
        return customerRepository.getGoogleApiKey();
    }

    /**
     * Returns the list directly from the DAO rather than through the pickupLocations LiveData.
     */
    public List<PickupLocation> getPickupLocations() {
        return pickupLocationRepository.getPickupLocations();
    }

    /**
     * A geocoder IOException is swallowed and yields an empty string, so the lookup then goes out
     * with an empty pincode instead of failing.
     */
    public String getPincode(Place place) {
        String pincode = "";
        try {
            pincode = PlaceGeocoder.getPincode(application, place);
        } catch (IOException ignored) {}
        return pincode;
    }

    /**
     * This is the same lookup as setDeliveryAddress in CustomerAddressViewModel, but it also
     * reports loading, success and error.
     */
    public void selectDeliveryAddress(Address deliveryAddress) {
        storeAddressResponse.postValue(Response.loading());

        new BaseObserver<StoreAddress>((BaseObserver.Work<StoreAddress>) () -> pickupLocationRepository.findStoreAddress(deliveryAddress.getLatitude(), deliveryAddress.getLongitude(), deliveryAddress.getPincode() + "")) {
            @Override
            public void onResult(StoreAddress storeAddress) {
                // Attached before saving, so the stored store address carries the chosen delivery
                // address.
                storeAddress.customerDeliveryAddress = deliveryAddress;
                customerRepository.saveDeliveryAddress(deliveryAddress);
                saveStoreAddress(storeAddress);
                storeAddressResponse.postValue(Response.success(storeAddress));
            }

            @Override
            public void onFailure(Throwable e) {
                storeAddressResponse.postValue(Response.error(e));
            }
        }.execute();
    }

    public void findStoreAddressForPlace(Place place) {
        storeAddressResponse.postValue(Response.loading());

        // A place without coordinates publishes an error and returns here, and no lookup runs.
        if (place.getLatLng() == null) {
            storeAddressResponse.postValue(Response.error(new Exception(AmountFormatter.getErrorMessage(application))));
            return;
        }

        // Geocoding runs here on the calling thread, before the background lookup starts.
        String pincode = getPincode(place);

        new BaseObserver<StoreAddress>((BaseObserver.Work<StoreAddress>) () -> pickupLocationRepository.findStoreAddress(place.getLatLng().latitude + "", place.getLatLng().longitude + "", pincode)) {
            @Override
            public void onResult(StoreAddress storeAddress) {
                // Builds an address from the place, passing its address text in two arguments and
                // its coordinates as strings. This path never saves the customer's delivery
                // address.
                storeAddress.customerDeliveryAddress = new Address(null, place.getAddress(), place.getAddress(), null, null, place.getLatLng().latitude + "", place.getLatLng().longitude + "");
                storeAddressRepository.saveStoreAddress(storeAddress);
                storeAddressResponse.postValue(Response.success(storeAddress));
            }

            @Override
            public void onFailure(Throwable e) {
                storeAddressResponse.postValue(Response.error(e));
            }
        }.execute();
    }
}
