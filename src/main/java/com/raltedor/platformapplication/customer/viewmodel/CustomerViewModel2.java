/*
 * Holds a phone-and-PIN login form and runs the customer lookup behind it. phone and pin feed
 * FormValidityLiveData, which recomputes formValid whenever either changes. lookupCustomer builds
 * the final phone string from the country code, the phone field and isDomestic, then logs in
 * through the customer repository on a BaseObserver. On success it starts background fetches of
 * settings and, when shouldSync is set, addresses, then posts the customer to customerResponse.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.network.task.NoOpObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.common.util.ResponseLiveData;

public class CustomerViewModel2 extends ViewModel {
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> pin = new MutableLiveData<>();
    /**
     * phone and pin are declared above this line so they already exist when the mediator
     * subscribes to them.
     */
    public MutableLiveData<Boolean> formValid = new FormValidityLiveData(phone, pin);
    private MutableLiveData<String> countryCode = new MutableLiveData<>();
    public ResponseLiveData<Response<Customer>> customerResponse = new ResponseLiveData<>();
    /**
     * Read only when the local phone format is off; true sends the number without a country code
     * or plus sign.
     */
    public boolean isDomestic = false;
    private CustomerRepository customerRepo;
    private ProductDao settingsRepo;
    private OrderDao addressRepo;
    /**
     * Decides whether a successful login also fetches addresses; set by setShouldSync before
     * lookupCustomer.
     */
    private boolean shouldSync;

    public CustomerViewModel2(CustomerRepository customerRepo, ProductDao settingsRepo, OrderDao addressRepo) {
        this.customerRepo = customerRepo;
        this.settingsRepo = settingsRepo;
        this.addressRepo = addressRepo;
        // Starts the form as invalid before either field has been typed into.
        formValid.setValue(Boolean.FALSE);
    }

    /**
     * Valid only when both fields are non-null and non-empty; a PIN of "1" with an empty phone
     * still gives false.
     */
    private void updateFormValidity() {
        if (phone.getValue() == null || pin.getValue() == null) {
            formValid.setValue(Boolean.FALSE);
        } else if (phone.getValue().isEmpty() || pin.getValue().isEmpty()) {
            formValid.setValue(Boolean.FALSE);
        } else {
            formValid.setValue(Boolean.TRUE);
        }
    }

    /**
     * The result is ignored; the call is only started, and no response is posted for it.
     */
    private void fetchAddresses() {
        new NoOpObserver<>(() -> addressRepo.fetchAddresses()).execute();
    }

    private void fetchSettings() {
        new NoOpObserver<>(() -> settingsRepo.fetchSettings()).execute();
    }

    /**
     * postValue lets the BaseObserver callbacks publish results from any thread; observers get
     * them on the main thread.
     */
    private void postResponse(Response<Customer> response) {
        customerResponse.postValue(response);
    }

    public void setShouldSync(boolean shouldSync) {
        this.shouldSync = shouldSync;
    }

    /**
     * Posts LOADING first, then builds the number. Example: country code "12", phone "0345"
     * becomes "345" after the leading zero is removed; with the local format this gives "12345",
     * otherwise "+12345", or "345" when isDomestic. Only one leading zero is removed, so "00345"
     * becomes "0345".
     */
    public void lookupCustomer() {
        postResponse(Response.loading());
        String countryCode = this.countryCode.getValue();
        // A country code that was never set counts as empty, so concat still works and the number
        // has no prefix.
        if (countryCode == null) {
            countryCode = "";
        }
        String mobile = phone.getValue();
        if (mobile != null && mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }

        String finalMobile;

        // Domestic numbers without the local format are sent as entered
        if (AppConfig.isLocalPhoneFormat()) {
            finalMobile = countryCode.concat(mobile);
        } else {
            if (!isDomestic) {
                finalMobile = "+" + countryCode.concat(mobile);
            } else {
                finalMobile = mobile;
            }

        }

        // finalMobile is fixed before the lambda captures it, while the PIN is read only when the
        // login call runs.
        new BaseObserver<Customer>(() -> customerRepo.login(finalMobile, pin.getValue())) {
            @Override
            public void onFailure(Throwable error) {
                postResponse(Response.error(error));
            }

            @Override
            public void onResult(Customer customer) {
                // A null customer posts nothing more, so LOADING stays the last value seen by
                // observers.
                if (customer != null) {
                    // Settings are fetched on every successful login, addresses only when
                    // shouldSync is true; neither fetch delays the success post.
                    fetchSettings();
                    if (shouldSync) {
                        fetchAddresses();
                    }
                    postResponse(Response.success(customer));
                }
            }
        }.execute();
    }

    /**
     * postValue applies the code later on the main thread, so a lookupCustomer called right after
     * this on the main thread still reads the old code.
     */
    public void setCountryCode(String code) {
        countryCode.postValue(code);
    }

    /**
     * An inner class, not a static one, so its source callbacks can call the enclosing
     * updateFormValidity and set formValid.
     */
    class FormValidityLiveData extends MediatorLiveData<Boolean> {
        FormValidityLiveData(LiveData<String> phone, LiveData<String> pin) {
            addSource(phone, v -> updateFormValidity());
            addSource(pin, v -> updateFormValidity());
        }
    }
}
