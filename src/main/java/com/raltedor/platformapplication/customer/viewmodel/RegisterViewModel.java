/*
 * Runs two registration steps against CustomerRepository. verifyOtp checks the mobile number and
 * code and reports on registerResult. registerCustomer sends the number, code, email, name and
 * password and reports on loginResult. Both take the current LiveData values as they stand,
 * without adding a country code or stripping zeros.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import org.json.JSONObject;

public class RegisterViewModel extends ViewModel {

  private CustomerRepository repository;

  public MutableLiveData<Response<JSONObject>> loginResult = new MutableLiveData<>();
  public MutableLiveData<String> mobileNumber, password, email, name, otp;
  public MutableLiveData<Response<JSONObject>> registerResult = new MutableLiveData<>();

  public RegisterViewModel(CustomerRepository repository) {
    mobileNumber = new MutableLiveData<>();
    password = new MutableLiveData<>();
    email = new MutableLiveData<>();
    name = new MutableLiveData<>();
    otp = new MutableLiveData<>();
    registerResult = new MutableLiveData<>();
    this.repository = repository;
  }

  public void verifyOtp() {
    registerResult.postValue(Response.loading());
    new BaseObserver<JSONObject>(() -> repository.verifyOtp(mobileNumber.getValue(), otp.getValue())) {
      @Override
      public void onFailure(Throwable throwable) {
        registerResult.postValue(Response.error(throwable));
      }

      @Override
      public void onResult(JSONObject jsonObjectResponse) {
        // Success uses setValue while loading and error are posted, so this callback must arrive
        // on the main thread.
        registerResult.setValue(Response.success(jsonObjectResponse));
      }
    }.execute();
  }

  public void registerCustomer() throws AppException {
    // All three updates in registerCustomer use setValue, so the method and its BaseObserver
    // callbacks must run on the main thread.
    loginResult.setValue(Response.loading());
    new BaseObserver<JSONObject>(() ->
      repository.registerUser(mobileNumber.getValue(), otp.getValue(), email.getValue(),
        name.getValue(), password.getValue())) {
      @Override
      public void onFailure(Throwable throwable) {
        loginResult.setValue(Response.error(throwable));
      }

      @Override
      public void onResult(JSONObject jsonObjectResponse) {
        loginResult.setValue(Response.success(jsonObjectResponse));
      }

    }.execute();
  }

  /**
   * postValue lets setOtp be called from any thread, but otp's getValue shows the code only after
   * the main thread applies it.
   */
  public void setOtp(String otp) {
    this.otp.postValue(otp);
  }
}
