/*
 * Declares the injector for CategoryFragment, with a nested Builder that acts as its
 * AndroidInjector factory.
 */
package com.raltedor.platformapplication.footer.di;

import com.raltedor.platformapplication.category.ui.CategoryFragment;

import dagger.android.AndroidInjector;

public interface ViewSubcomponentBuilder extends AndroidInjector<CategoryFragment> {

    interface Builder extends AndroidInjector.Factory<CategoryFragment> {}
}
