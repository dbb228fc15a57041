package com.raltedor.platformapplication.di.brandlisting.component;

import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragment;

import dagger.android.AndroidInjector;

/**
 * component interface of brand listing page
 */
public interface BrandListingComponent extends AndroidInjector<BrandListingFragment> {

    /**
     * Builder of the BrandListingComponent
     */
    interface Builder extends AndroidInjector.Factory<BrandListingFragment> {
    }
}
