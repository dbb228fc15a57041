/*
 * Backs an address list: the addresses and defaultAddress mediators both follow the customer
 * LiveData from the repository, and the constructor starts a fetch of the customer. Setting the
 * default address and choosing a delivery address run the same store lookup on a background task.
 * On success, the delivery address and the found store address are saved to their repositories;
 * only a failure is reported, through addressJsonResponse. Deleting an address also runs in the
 * background, and its result is discarded.
 */
package com.raltedor.platformapplication.address.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.network.task.NoOpObserver;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.List;

import org.json.JSONObject;

public class CustomerAddressViewModel extends ViewModel {

    private CustomerRepository customerRepository;
    private StoreAddressRepository storeAddressRepository;
    private AddressDao pickupLocationRepository;

    public MutableLiveData<Response<JSONObject>> addressJsonResponse = new MutableLiveData<>();
    public MediatorLiveData<Address> defaultAddress = new MediatorLiveData<>();
    public MediatorLiveData<List<Address>> addresses = new MediatorLiveData<>();
    private LiveData<Customer> customer;

    public CustomerAddressViewModel(CustomerRepository customerRepository, StoreAddressRepository storeAddressRepository, AddressDao pickupLocationRepository) {
        this.storeAddressRepository = storeAddressRepository;
        this.pickupLocationRepository = pickupLocationRepository;
        this.customerRepository = customerRepository;

        customer = this.customerRepository.getCustomerLiveData();

        // A null customer is skipped, so both mediators keep their last values instead of
        // clearing.
        addresses.addSource(customer, customer -> {
            if (customer != null)
                addresses.setValue(customer.getAddresses());
        });
        defaultAddress.addSource(customer, customer -> {
            if (customer != null)
                defaultAddress.setValue(customer.getDefaultAddress());
        });
        // The no-op observer discards the fetched customer, so the mediators change only through
        // the customer LiveData.
        loadCustomer();
    }

    private void loadCustomer() {
        new NoOpObserver<>((BaseObserver.Work<Customer>) () -> customerRepository.fetchCustomer()).execute();
    }

    /**
     * Runs exactly the delivery-address lookup and saves; nothing separate marks the address as
     * default here.
     */
    public void setDefaultAddress(Address address) {
        setDeliveryAddress(address);
    }

    /**
     * The catch covers only what escapes the execute call itself; the server reply is discarded.
     */
    public void deleteAddress(Address address) {
        try {
            new NoOpObserver<>((BaseObserver.Work<JSONObject>) () -> customerRepository.deleteAddress(address.getId())).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDeliveryAddress(Address deliveryAddress) {

        // No loading state is posted and success posts nothing, so a screen learns of success only
        // through the saved repositories.
        new BaseObserver<StoreAddress>((BaseObserver.Work<StoreAddress>) () -> pickupLocationRepository.findStoreAddress(deliveryAddress.getLatitude(), deliveryAddress.getLongitude(), deliveryAddress.getPincode() + "")) {
            @Override
            public void onResult(StoreAddress storeAddress) {
                // Attached before saving, so the stored store address carries the chosen delivery
                // address.
                storeAddress.customerDeliveryAddress = deliveryAddress;
                customerRepository.saveDeliveryAddress(deliveryAddress);
                storeAddressRepository.saveStoreAddress(storeAddress);
            }

            @Override
            public void onFailure(Throwable e) {
                addressJsonResponse.postValue(Response.error(e));
            }
        }.execute();
    }
}
