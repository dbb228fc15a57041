/*
 * Hands a location screen the customer id and the Places key, both read from CustomerRepository on
 * each call; the Application argument is accepted but not kept.
 */
package com.raltedor.platformapplication.address.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;

public class LocationSummaryViewModel extends ViewModel {

    private CustomerRepository customerRepository;

    public LocationSummaryViewModel(Application application, CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    /**
     * Not cached; each call asks the repository.
     */
    public String getCustomerId() {
        return customerRepository.getCustomerId();
    }

    /** The Places key that SelectLocalityFragment starts the Places SDK with. */
    public String getPlacesConfig() {
        return customerRepository.getGoogleApiKey();
    }

}
