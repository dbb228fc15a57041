/*
 * Declares the injector for FooterLinkFragment, with a nested Builder that serves as its
 * AndroidInjector factory.
 */
package com.raltedor.platformapplication.footer.di;

import com.raltedor.platformapplication.category.ui.FooterLinkFragment;

import dagger.android.AndroidInjector;

public interface FooterLinkFragmentSubcomponent extends AndroidInjector<FooterLinkFragment> {
    interface Builder extends AndroidInjector.Factory<FooterLinkFragment> {
    }
}
