package com.raltedor.platformapplication.customer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;

public class UserViewModel extends ViewModel {

  private CustomerRepository repository;

  public MutableLiveData<Customer> customer;
  public MutableLiveData<Integer> selectedTab;

  /**
   * The customer is read once at construction, and the selected tab starts at 0. setValue means
   * construction must happen on the main thread.
   */
  public UserViewModel(CustomerRepository repository) {
    this.repository = repository;
    customer = new MutableLiveData<>();
    selectedTab = new MutableLiveData<>();
    loadCustomer();
    selectedTab.setValue(0);
  }

  private void loadCustomer() {
    customer.setValue(repository.getCustomer());
  }

  public void setSelectedTab(Integer position) {
    selectedTab.setValue(position);
  }
}
