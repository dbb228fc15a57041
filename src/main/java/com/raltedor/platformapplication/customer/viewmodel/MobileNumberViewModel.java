/*
 * Checks a phone number, then submits it to CustomerRepository.verifyPhone, reporting an
 * empty-field error, loading or the outcome on verifyResult. The number is joined with the country
 * code from setCountryCode unless hasCountryCode says it already includes one.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.towncart.R;

import org.json.JSONObject;

public class MobileNumberViewModel extends ViewModel {

  private CustomerRepository repository;
  private Application application;

  public MutableLiveData<Response<JSONObject>> verifyResult = new MutableLiveData<>();
  public boolean hasCountryCode = false;

  public MobileNumberViewModel(CustomerRepository repository, Application application) {
    this.repository = repository;
    this.application = application;
    // Field initializers run before this body, so phoneNumber and phoneValid exist here;
    // phoneValid is recomputed on each change and is true only for a non-null, non-empty number.
    phoneValid.addSource(phoneNumber, number ->
      phoneValid.setValue(number != null && !number.isEmpty()));
  }

  public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
  private MutableLiveData<String> countryCodeField = new MutableLiveData<>();
  private MediatorLiveData<Boolean> phoneValid = new MediatorLiveData<>();

  public void submitPhone() {
    String countryCode = countryCodeField.getValue();
    String phoneNumber = this.phoneNumber.getValue();
    // One leading zero is stripped even when hasCountryCode is set, so "0" becomes empty and fails
    // the check below.
    phoneNumber = phoneNumber != null && phoneNumber.startsWith("0") ?
      phoneNumber.substring(1) : phoneNumber;
    if (phoneNumber == null || phoneNumber.isEmpty()) {
      verifyResult.setValue(Response.error(new Exception(ResourceUtils.getString(application,
        R.string.field_cannot_be_empty))));
      return;
    }
    verifyResult.setValue(Response.loading());
    // With code "44" and input "07000" the phone is "+447000"; with hasCountryCode set it is just
    // "7000".
    String phone = hasCountryCode ? phoneNumber : "+".concat(countryCode.concat(phoneNumber));
    new BaseObserver<JSONObject>(() -> repository.verifyPhone(phone)) {
      @Override
      public void onFailure(Throwable throwable) {
        // Because setValue is used here and above, submitPhone and both callbacks must run on the
        // main thread.
        verifyResult.setValue(Response.error(throwable));
      }

      @Override
      public void onResult(JSONObject jsonObjectResponse) {
        verifyResult.setValue(Response.success(jsonObjectResponse));
      }
    }.execute();
  }

  public void setCountryCode(String countryCode) {
    this.countryCodeField.postValue(countryCode);
  }

}
