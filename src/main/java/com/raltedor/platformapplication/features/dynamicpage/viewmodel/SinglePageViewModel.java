/*
 * Holds the single activity's screen stack in LiveData and reads the theme, login state and
 * language through the injected Config and CustomerRepository. Every push, pop or clear changes
 * the one Stack held by screenStack and then sets that same instance back, so observers are told
 * of each change. The cart and notification badge counts are the DAOs' own LiveData, taken once in
 * the constructor.
 */
package com.raltedor.platformapplication.features.dynamicpage.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.model.AppTheme;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;

import java.util.Stack;

/**
 * The single activity's state: the stack of screen tags it shows (the bottom tabs follow it), the
 * cart and notification badges, the theme and the language.
 */
public class SinglePageViewModel extends ViewModel implements LifecycleObserver {

    /**
     * Starts as an empty Stack; the methods below change this instance in place and call
     * getValue() without a null check.
     */
    public MutableLiveData<Stack<String>> screenStack = new MutableLiveData<>(new Stack<>());
    public LiveData<Integer> cartCount;
    public LiveData<Integer> notificationCount;

    private final Config config;
    private final CustomerRepository customerRepository;

    public SinglePageViewModel(Config config, CustomerRepository customerRepository, CartDao cartDao,
                               NotificationDao notificationDao) {
        this.config = config;
        this.customerRepository = customerRepository;
        // Both counts are read once here; later changes reach observers through the DAOs'
        // LiveData.
        cartCount = cartDao.getCount();
        notificationCount = notificationDao.getNotificationCount();
    }

    public AppTheme getThemeConfig() {
        return config.getCurrentTheme();
    }

    public boolean isLoggedIn() {
        // Logged in means only that the repository currently returns a customer.
        return customerRepository.getCustomer() != null;
    }

    /** The name a screen is logged under: its tag up to any query, e.g. "category" for "category?url=fruits". */
    public String getScreenName(String screen) {
        if (screen == null) return "";
        int query = screen.indexOf('?');
        // A tag with no '?' comes back whole, e.g. "home"; a tag starting with '?' gives "".
        return query < 0 ? screen : screen.substring(0, query);
    }

    public AccountFragment.Language getLanguage() {
        return customerRepository.getLanguage();
    }

    public void setLanguage(AccountFragment.Language language) {
        customerRepository.saveLanguage(language);
    }

    public void pushScreen(String screen) {
        Stack<String> stack = screenStack.getValue();
        stack.push(screen);
        // Setting the same instance back still notifies observers; setValue must be called on the
        // main thread.
        screenStack.setValue(stack);
    }

    /** Popping an empty stack does nothing. */
    public void popScreen() {
        Stack<String> stack = screenStack.getValue();
        // Stack.pop on an empty stack throws EmptyStackException, so the empty case is skipped and
        // observers are not notified.
        if (!stack.empty()) {
            stack.pop();
            screenStack.setValue(stack);
        }
    }

    public void clearScreens() {
        Stack<String> stack = screenStack.getValue();
        stack.clear();
        // Observers are notified even when the stack was already empty.
        screenStack.setValue(stack);
    }

    public int getScreenCount() {
        return screenStack.getValue().size();
    }
}
