package com.raltedor.platformapplication.di.cart.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * This class is used to set the injected fields of the CartFragment
 */
public final class CartFragmentMembersInjector implements a<CartFragment> {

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
