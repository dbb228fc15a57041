/*
 * Holds an address form as LiveData fields and fills the street text, postal code and locality
 * from a chosen place, using Geocoder for the last two. A place arrives either as a Places SDK
 * Place through onPlaceSelected or as a GooglePlace through setPlace. Both store it in
 * CustomerRepository, and the constructor restores one saved there. submitAddress reads that saved
 * place back for coordinates and reports loading, error and success on result.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.model.Place;
import com.raltedor.platformapplication.common.util.ResponseLiveData;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.model.GooglePlace;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import org.json.JSONObject;

public class AddressViewModel extends ViewModel {

  private CustomerRepository repository;
  private Application application;

  public AddressViewModel(CustomerRepository repository, Application application) {
    this.repository = repository;
    this.application = application;
    // Field initializers have already run, so setPlace finds the LiveData fields ready; its
    // setValue calls require construction on the main thread.
    if (repository.getSavedPlace() != null) {
      setPlace(repository.getSavedPlace());
    }
  }

  public MutableLiveData<String> customerName = new MutableLiveData<>();
  public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
  public MutableLiveData<String> email = new MutableLiveData<>();
  public MutableLiveData<String> landmark = new MutableLiveData<>();
  public MutableLiveData<String> address = new MutableLiveData<>();
  public MutableLiveData<String> postalCode = new MutableLiveData<>();
  public MutableLiveData<String> locality = new MutableLiveData<>();
  /**
   * A plain String, not LiveData, so callers must set it directly before submitAddress.
   */
  public String countryCode;
  public ResponseLiveData<Response<JSONObject>> result = new ResponseLiveData<>();


  private void resolveAddress(GooglePlace place) {
    try {
      Geocoder geocoder = new Geocoder(application);
      // Asks for at most one match. An empty list makes get(0) throw, and the catch absorbs it,
      // leaving postalCode and locality at their previous values. The lookup runs on the calling
      // thread.
      Address resolvedAddress = geocoder.getFromLocation(place.getLatitude(), place.getLongitude(), 1).get(0);
      postalCode.setValue(resolvedAddress.getPostalCode());
      locality.setValue(resolvedAddress.getLocality());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String getSavedAddress() {
    return repository.getSavedAddress();
  }

  /**
   * Unlike setPlace, this resolves the address before saving the place.
   */
  public void onPlaceSelected(Place place) {
    if (place == null) return;
    address.setValue(place.getAddress());
    resolveAddress(new GooglePlace(place));
    repository.savePlace(new GooglePlace(place));
  }

  public void setPlace(GooglePlace place) {
    if (place == null) return;
    address.setValue(place.getAddress());
    repository.savePlace(place);
    resolveAddress(place);
  }


  public void submitAddress() {
    result.postValue(Response.loading());
    // No leading zero is removed here: code "44" and number "7000" give "+447000".
    String phone = "+" + countryCode + mobileNumber.getValue();
    GooglePlace place = repository.getSavedPlace();
    // With no saved place, both coordinates are sent as 0.
    double latitude = place == null ? 0 : place.getLatitude();
    double longitude = place == null ? 0 : place.getLongitude();
    new BaseObserver<JSONObject>(() -> repository
      .addAddress(customerName.getValue(), phone, email.getValue(),
        landmark.getValue(), address.getValue(), postalCode.getValue(),
        locality.getValue(), latitude, longitude)) {
      @Override
      public void onFailure(Throwable throwable) {
        result.postValue(Response.error(throwable));
      }

      @Override
      public void onResult(JSONObject jsonObjectResponse) {
        result.postValue(Response.success(jsonObjectResponse));
      }
    }.execute();

  }
}
