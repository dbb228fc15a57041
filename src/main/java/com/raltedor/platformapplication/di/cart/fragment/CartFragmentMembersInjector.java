package com.raltedor.platformapplication.di.cart.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is used to set the injected fields of the CartFragment
 */
public final class CartFragmentMembersInjector implements MembersInjector<CartFragment> {
    private final Provider<ViewModelProvider> viewModelProviderProvider;
    private final Provider<Config> configProvider;
    private final Provider<DialogHelper> messageHelperProvider;

    public CartFragmentMembersInjector(Provider<ViewModelProvider> viewModelProviderProvider, Provider<Config> configProvider, Provider<DialogHelper> messageHelperProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
        this.configProvider = configProvider;
        this.messageHelperProvider = messageHelperProvider;
    }

    @Override
    public void injectMembers(CartFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider.get());
        injectConfig(instance, configProvider.get());
        injectMessageHelper(instance, messageHelperProvider.get());
    }

    /**
     * @param cartFragment      instance is used for injecting field
     * @param viewModelProvider represents the instance needs to be injected
     */
    public static void injectViewModelProvider(final CartFragment cartFragment, final ViewModelProvider viewModelProvider) {
        // The fields are package-private so this injector in the same package can assign them.
        cartFragment.viewModelProvider = viewModelProvider;
    }

    /**
     * @param cartFragment instance is used for injecting field
     * @param config       represents the instance needs to be injected
     */
    public static void injectConfig(final CartFragment cartFragment, final Config config) {
        // config must be set before the cart list is built, since each model and the wishlist
        // calls read it.
        cartFragment.config = config;
    }

    /**
     * @param cartFragment  instance is used for injecting field
     * @param messageHelper represents the instance needs to be injected
     */
    public static void injectMessageHelper(final CartFragment cartFragment, final DialogHelper messageHelper) {
        // messageHelper must be set before any dialog, checkout or tab click, since all of them
        // show messages through it.
        cartFragment.messageHelper = messageHelper;
    }
}
