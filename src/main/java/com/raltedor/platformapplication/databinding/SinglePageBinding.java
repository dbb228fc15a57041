/*
 * Abstract data-binding base for a single-page screen built from a drawer, an app bar with
 * toolbar, bottom navigation, a fragment container, an overlay view and a navigation view. It also
 * holds an included social-icons layout with its own binding. The constructor keeps those views as
 * public fields and registers the included binding as a child. setViewModel is left to a subclass
 * to bind a SinglePageViewModel.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.SinglePageViewModel;

public abstract class SinglePageBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout fragmentContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final DrawerLayout drawerLayout;
    public final View overlayView;
    public final NavigationView navigationView;
    public final Toolbar toolbar;
    public final SocialIconsBinding includedContent;

    /**
     * The parameter list follows the layout's view order and also receives a pricing-and-payment
     * frame and a no-internet scroll view, neither of which becomes a field.
     */
    protected SinglePageBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , BottomNavigationView bottomNavigation
            , FrameLayout pricingAndPaymentModeFragment
            , FrameLayout fragmentContainer
            , CoordinatorLayout coordinatorLayout
            , DrawerLayout drawerLayout
            , View overlayView
            , NavigationView navigationView
            , NestedScrollView noInternetShoppingCart
            , Toolbar toolbar
            , SocialIconsBinding includedContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.overlayView = overlayView;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.includedContent = includedContent;
        // Registering the included binding as contained makes its rebind requests go through this
        // binding, so both are bound together.
        setContainedBinding(this.includedContent);
    }

    public abstract void setViewModel(@Nullable SinglePageViewModel ViewModel);
}
