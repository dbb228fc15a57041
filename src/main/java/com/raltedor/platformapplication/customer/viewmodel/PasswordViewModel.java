/*
 * Sends the old, new and confirmation password fields to CustomerRepository.updatePassword and
 * reports loading, then error or success, on result.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import org.json.JSONObject;

public class PasswordViewModel extends ViewModel {

  private CustomerRepository repository;

  public MutableLiveData<String> oldPassword = new MutableLiveData<>();
  public MutableLiveData<String> newPassword = new MutableLiveData<>();
  public MutableLiveData<String> confirmPassword = new MutableLiveData<>();

  public MutableLiveData<Response<JSONObject>> result;

  public PasswordViewModel(CustomerRepository repository) {
    this.repository = repository;
    result = new MutableLiveData<>();
  }

  public void changePassword() {
    // Loading is set synchronously with setValue, so changePassword must be called on the main
    // thread; the outcome is posted and may arrive from any thread.
    result.setValue(Response.loading());
    // The values go as they stand, so a field the user never filled is passed as null.
    new BaseObserver<JSONObject>(() -> repository.updatePassword(oldPassword.getValue(),
      newPassword.getValue(), confirmPassword.getValue())) {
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
