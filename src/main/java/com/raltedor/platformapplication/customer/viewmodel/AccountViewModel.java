/*
 * Supplies the account screen with eight menu entries built once in the constructor, a customer
 * LiveData filled on demand from CustomerRepository, and a wallet-balance result stream.
 * setLanguage and clearAccount write straight through to the repositories and return nothing, so
 * callers see their effect only by reading state again. requestWalletBalance runs getWalletBalance
 * through BaseObserver and reports loading, then error or success, on walletBalanceResult.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.common.util.ResponseLiveData;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.model.AccountMenuItem;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the account screen: a fixed menu, the cached customer and the wallet-balance request.
 */
public class AccountViewModel extends ViewModel {

  /**
   * This and addressRepository are used only by clearLocalData, to empty the cart items and the
   * stored addresses.
   */
  private AddressDao cartRepository;
  private StoreAddressRepository addressRepository;
  private CustomerRepository repository;

  public AccountViewModel(Application application,
                          CustomerRepository repository,
                          AddressDao cartRepository, StoreAddressRepository addressRepository) {
    this.repository = repository;
    this.cartRepository = cartRepository;
    this.addressRepository = addressRepository;
    // menuItems and customer are assigned here, while walletBalanceResult comes from its
    // initializer; Java runs field initializers before this body, so all three are non-null once
    // construction ends.
    menuItems = new ArrayList<>();
    customer = new MutableLiveData<>();
    menuItems.add(new AccountMenuItem(R.drawable.ic_rewards, R.string.tamimi_rewards, "TAMIMI_REWARDS"));
    menuItems.add(new AccountMenuItem(R.drawable.tm_my_orders, R.string.my_orders, "MY_ORDERS"));
    menuItems.add(new AccountMenuItem(R.drawable.tm_wallet, R.string.my_wallet, "MY_WALLET"));
    menuItems.add(new AccountMenuItem(R.drawable.tm_change_password, R.string.change_password, "PASSWORD"));
    menuItems.add(new AccountMenuItem(R.drawable.tm_contact_us, R.string.contact_us, "CONTACT_US"));
    menuItems.add(new AccountMenuItem(R.drawable.tm_language, R.string.language, "LANGUAGE"));
    menuItems.add(new AccountMenuItem(R.drawable.tm_logout, R.string.logout, "LOG_OUT"));
    menuItems.add(new AccountMenuItem(R.drawable.tm_my_products, R.string.my_products, "MY_PRODUCTS"));
  }

  public List<AccountMenuItem> menuItems;
  public MutableLiveData<Customer> customer;
  public ResponseLiveData<Response<String>> walletBalanceResult = new ResponseLiveData<>();

  private void clearLocalData() {
    addressRepository.clearStoredAddresses();
    cartRepository.clearCartItems();
  }

  /**
   * Saves the language first and then empties stored addresses and cart items, so every language
   * switch discards the local cart.
   */
  public void setLanguage(AccountFragment.Language language) {
    repository.saveLanguage(language);
    clearLocalData();
  }

  /**
   * Clears the customer and then the session; unlike setLanguage, it leaves stored addresses and
   * cart items in place.
   */
  public void clearAccount() {
    repository.clearCustomer();
    repository.clearSession();
  }

  /**
   * Reads the customer synchronously; because setValue is used, this must be called on the main
   * thread.
   */
  public void loadAccount() {
    customer.setValue(repository.getCustomer());
  }

  public void requestWalletBalance() {
    // Loading is posted before the request starts, and each call builds and executes a new
    // BaseObserver with no check for one already running.
    walletBalanceResult.postValue(Response.loading());
    new BaseObserver<String>(() -> repository.getWalletBalance()) {
      @Override
      public void onFailure(Throwable throwable) {
        walletBalanceResult.postValue(Response.error(throwable));
      }

      @Override
      public void onResult(String balance) {
        walletBalanceResult.postValue(Response.success(balance));
      }
    }.execute();
  }


}
