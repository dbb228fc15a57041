package com.raltedor.platformapplication.di.brandlisting.component;

import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragment;

import g.b.b;

/**
 * component interface of brand listing page
 */
public interface BrandListingComponent extends b<BrandListingFragment> {

    /**
     * Builder of the BrandListingComponent
     */
    interface Builder extends b.a<BrandListingFragment> {
    }
}
