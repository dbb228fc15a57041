/*
 * Gathers profile and phone input as LiveData and drives three repository calls through
 * BaseObserver: sendOtp for a one-time code, saveCustomer to create the customer, and
 * verifyCustomer from updateCustomer. Each call posts loading, then error or success, to its own
 * result field, so a screen observes otpResult, customerResult or customerUpdateResult for the
 * step it started. The phone sent is built from countryCode and phoneNumber, which must be filled
 * first.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.webservice.model.Response;

public class CustomerViewModel extends ViewModel {

  private CustomerRepository repository;

  /**
   * These four fields come from their initializers and the rest from the constructor, which runs
   * after those initializers, so every field is non-null after construction.
   */
  public MutableLiveData<String> lastName = new MutableLiveData<>();
  public MutableLiveData<String> dateOfBirth = new MutableLiveData<>();
  public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
  public MutableLiveData<String> gender = new MutableLiveData<>();
  public MutableLiveData<String> firstName;
  public MutableLiveData<String> email;
  public MutableLiveData<Response<Customer>> customerResult;
  public MutableLiveData<Response<Customer>> customerUpdateResult;
  public MutableLiveData<Response<String>> otpResult = new MutableLiveData<>();
  public MutableLiveData<String> countryCode;

  public CustomerViewModel(CustomerRepository repository) {
    firstName = new MutableLiveData<>();
    email = new MutableLiveData<>();
    customerResult = new MutableLiveData<>();
    customerUpdateResult = new MutableLiveData<>();
    otpResult = new MutableLiveData<>();
    countryCode = new MutableLiveData<>();
    this.repository = repository;
  }

  /**
   * postValue applies the code later on the main thread, so a getValue in the same main-thread
   * step still sees the old value; set the code before requestOtp or createCustomer can run.
   */
  public void setCountryCode(String countryCode) {
    this.countryCode.postValue(countryCode);
  }

  /**
   * The phone is built as requestOtp and createCustomer build it: the code followed by the number
   * without a leading zero, with no "+", e.g. "44" and "07000" give "447000".
   */
  public void updateCustomer(Customer customer) {
    String phone = countryCode.getValue() + phoneNumber.getValue().replaceFirst("^0", "");
    customerUpdateResult.postValue(Response.loading());
    new BaseObserver<Customer>(() -> repository.verifyCustomer(phone, email.getValue())) {
      @Override
      public void onFailure(Throwable throwable) {
        customerUpdateResult.postValue(Response.error(throwable));
      }

      @Override
      public void onResult(Customer jsonObjectResponse) {
        customerUpdateResult.postValue(Response.success(jsonObjectResponse));
      }
    }.execute();

  }

  public void requestOtp() {
    String phoneNumber = this.phoneNumber.getValue();
    // Drop a leading zero before the country code is prefixed
    if (phoneNumber != null && phoneNumber.startsWith("0")) {
      phoneNumber = phoneNumber.substring(1);
    }
    // A missing number ends the call before loading is posted, so otpResult keeps its last state.
    // Example: code "20" and number "0123" give "20123".
    if (phoneNumber == null) return;
    otpResult.postValue(Response.loading());
    String phone = countryCode.getValue().concat(phoneNumber);
    new BaseObserver<String>(() -> repository.sendOtp(phone)) {
      @Override
      public void onFailure(Throwable throwable) {
        otpResult.postValue(Response.error(throwable));
      }

      @Override
      public void onResult(String response) {
        otpResult.postValue(Response.success(response));
      }
    }.execute();
  }

  public void createCustomer() {
    String phoneNumber = this.phoneNumber.getValue();
    if (phoneNumber != null && phoneNumber.startsWith("0")) {
      phoneNumber = phoneNumber.substring(1);
    }
    // Uses the same phone rule as requestOtp; a null number returns without touching
    // customerResult.
    if (phoneNumber == null) return;
    final String phone = countryCode.getValue().concat(phoneNumber);
    customerResult.postValue(Response.loading());
    // Every profile field is passed as it stands, so a field that was never set arrives as null.
    new BaseObserver<Customer>(() ->
      repository.saveCustomer(phone, firstName.getValue(),
        lastName.getValue(), dateOfBirth.getValue(), email.getValue(), gender.getValue())) {
      @Override
      public void onFailure(Throwable throwable) {
        customerResult.postValue(Response.error(throwable));
      }

      @Override
      public void onResult(Customer customer) {
        customerResult.postValue(Response.success(customer));

      }
    }.execute();
  }
}
