package com.raltedor.platformapplication.repository.db.room.dao;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.common.util.JsonUtils;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.payment.data.GiftCard;
import com.raltedor.platformapplication.features.payment.data.Wallet;
import com.raltedor.platformapplication.model.GooglePlace;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer: the signed-in profile kept in the local database, and the account calls to the
 * server (sign-in and out, sign-up, passwords, addresses, cards, wallets, gift cards).
 */
public class CustomerRepository {
    private final ApiService apiService;
    private final LocalStorage localStorage;
    private final UserDao userDao;
    private final StoreAddressDao storeAddressDao;

    public CustomerRepository(Context context, ApiService apiService, LocalStorage localStorage) {
        this.apiService = apiService;
        this.localStorage = localStorage;
        AppDatabase database = AppDatabase.getAppDatabase(context);
        this.userDao = database.getUserDao();
        this.storeAddressDao = database.getStoreAddressDao();
    }

    public Customer getCustomer() {
        return userDao.getCustomer();
    }

    public LiveData<Customer> getCustomerLiveData() {
        return userDao.observeCustomer();
    }

    public String getCustomerId() {
        Customer customer = getCustomer();
        return customer == null ? null : customer.getCustomerString();
    }

    public StoreAddress getSelectedAddress() {
        return storeAddressDao.getStoreAddress();
    }

    /** Signs in; the access token and the credentials for signing in again are kept by ApiService. */
    public Customer login(String phone, String pin) throws Exception {
        return store(apiService.login(phone, pin));
    }

    /** Reloads the profile, keeping the delivery address the customer picked if it still exists. */
    public Customer fetchCustomer() throws Exception {
        return store(apiService.getCustomer());
    }

    /** Signs out on the server, then forgets the customer and the session here. */
    public String logout() throws Exception {
        JSONObject response = apiService.logout();
        clearCustomer();
        clearSession();
        return JsonUtils.getString(JsonUtils.optJSONObject(response, "data"), "message");
    }

    public void clearCustomer() {
        userDao.deleteAll();
    }

    public void clearSession() {
        localStorage.clear();
    }

    public void saveDeliveryAddress(Address address) {
        Customer customer = getCustomer();
        if (customer != null) {
            customer.defaultAddress = address;
            userDao.insert(customer);
        }
    }

    public Address addAddress(String landmark, String address, String city, String pincode, LatLng latLng) throws Exception {
        Address added = apiService.createAddress(address, landmark, city, pincode, latLng);
        fetchCustomer();
        return added;
    }

    /** Registers with a delivery address (the one-form sign-up); the PIN to sign in with is sent to the phone. */
    public JSONObject addAddress(String name, String phone, String email, String landmark, String address,
                                 String postalCode, String locality, double latitude, double longitude) throws Exception {
        return apiService.register(name, phone, email, address, landmark, postalCode, locality, latitude, longitude);
    }

    public Address updateAddress(Long id, String addressLine, String landmark, String pincode, String city,
                                 String latitude, String longitude) throws Exception {
        Address updated = apiService.updateAddress(id, addressLine, landmark, pincode, city, latitude, longitude);
        fetchCustomer();
        return updated;
    }

    public JSONObject deleteAddress(Long id) throws Exception {
        JSONObject response = apiService.deleteAddress(id);
        fetchCustomer();
        return response;
    }

    /** Asks for the code that signing up needs; it is sent to the phone. */
    public String sendOtp(String phone) throws Exception {
        return apiService.requestRegistrationCode(phone);
    }

    /**
     * Signs up with the code sent to the phone. The sign-up form keeps the code in its date-of-birth
     * field and the password in its gender field; the credentials are kept for verifyCustomer.
     */
    public Customer saveCustomer(String phone, String firstName, String lastName, String code, String email,
                                 String password) throws Exception {
        Customer customer = apiService.signUp(phone, code, firstName, lastName, password, email);
        localStorage.saveEmail(phone);
        localStorage.savePassword(password);
        return customer;
    }

    /** Signs the customer who just signed up in, with the credentials saveCustomer kept. */
    public Customer verifyCustomer(String phone, String email) throws Exception {
        return login(phone, localStorage.getPassword());
    }

    /** Asks for a password reset; the new PIN (code) is sent to the phone. */
    public JSONObject verifyPhone(String phone) throws Exception {
        return apiService.sendPasswordOtp(phone);
    }

    /** Asks for the reset code (the form keeps the country code in its otp field). */
    public JSONObject verifyOtp(String phone, String countryCode) throws Exception {
        return apiService.requestPasswordReset(phone, countryCode);
    }

    /** Sets a new password with the reset code (the form's email, name and password fields hold them). */
    public JSONObject registerUser(String phone, String countryCode, String password, String confirmPassword,
                                   String code) throws Exception {
        return apiService.resetPassword(phone, countryCode, password, confirmPassword, code);
    }

    public JSONObject updatePassword(String oldPassword, String password, String confirmPassword) throws Exception {
        JSONObject response = apiService.changePassword(oldPassword, password, confirmPassword);
        localStorage.savePassword(password);
        return response;
    }

    public GooglePlace getSavedPlace() {
        return localStorage.getCurrentPlace();
    }

    public void savePlace(GooglePlace place) {
        localStorage.saveCurrentPlace(place);
    }

    /** The saved places API key, which the sign-up form starts its place search with. */
    public String getSavedAddress() {
        return getGoogleApiKey();
    }

    public void saveLanguage(AccountFragment.Language language) {
        localStorage.saveLanguage(language);
    }

    public AccountFragment.Language getLanguage() {
        return localStorage.getLanguage();
    }

    /** The places API key: the organization's, else the app's own. */
    public String getGoogleApiKey() {
        return localStorage.getGoogleApiKey();
    }

    public String getWalletBalance() throws Exception {
        return apiService.getWalletBalance();
    }

    public ArrayList<Card> getCards() throws Exception {
        return apiService.getCards();
    }

    /** The cards saved under a card registration (its key) for this customer. */
    public ArrayList<Card> getCards(String keyId, boolean isDebit) throws Exception {
        return apiService.getCardsByKey(keyId, getCustomerId(), isDebit);
    }

    /** A key to register a card with; the checkout screen opens the payment page with it. */
    public String getWalletMessage(boolean isDebit) throws Exception {
        return apiService.getCardRegistrationKey(isDebit);
    }

    public List<Wallet> getWallets() throws Exception {
        return apiService.getWallets();
    }

    public GiftCard getGiftCard(String number) throws Exception {
        return apiService.getGiftCardBalance(number);
    }

    private Customer store(Customer customer) {
        if (customer == null) {
            return null;
        }
        Customer previous = getCustomer();
        if (previous != null && previous.defaultAddress != null && customer.addresses != null) {
            for (Address address : customer.addresses) {
                if (address.getId() != null && address.getId().equals(previous.defaultAddress.getId())) {
                    customer.defaultAddress = address;
                }
            }
        }
        userDao.insert(customer);
        return customer;
    }
}
