package com.raltedor.platformapplication.di.brandlisting.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is used to set the injected fields of the BrandListingFragment
 */
public final class BrandListingFragmentMembersInjector implements MembersInjector<BrandListingFragment> {
    private final Provider<ViewModelProvider> viewModelProviderProvider;
    private final Provider<DialogHelper> messageHelperProvider;

    public BrandListingFragmentMembersInjector(Provider<ViewModelProvider> viewModelProviderProvider, Provider<DialogHelper> messageHelperProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
        this.messageHelperProvider = messageHelperProvider;
    }

    @Override
    public void injectMembers(BrandListingFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider.get());
        injectMessageHelper(instance, messageHelperProvider.get());
    }

    /**
     * @param brandListingFragment instance is used for injecting field
     * @param viewModelProvider    represents the instance needs to be injected
     */
    public static void injectViewModelProvider(final BrandListingFragment brandListingFragment, final ViewModelProvider viewModelProvider) {
        // The fields are package-private so this injector in the same package can set them. They
        // must be set before onActivityCreated reads them.
        brandListingFragment.viewModelProvider = viewModelProvider;
    }

    /**
     * @param brandListingFragment instance is used for injecting field
     * @param messageHelper        represents the instance needs to be injected
     */
    public static void injectMessageHelper(final BrandListingFragment brandListingFragment, final DialogHelper messageHelper) {
        brandListingFragment.messageHelper = messageHelper;
    }
}
