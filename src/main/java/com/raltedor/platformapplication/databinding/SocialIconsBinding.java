package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the toolbar's four icon views and their root layout. The fields carry the names the activity
 * uses: actionButton is iconOne, headerView iconTwo, backButton iconThree, searchButton iconFour.
 * There are no variables, so these fields are the whole public surface.
 */
public abstract class SocialIconsBinding extends ViewDataBinding {

    // views
    public final ImageView actionButton;
    public final ImageView headerView;
    public final ImageView backButton;
    public final ImageView searchButton;
    public final  androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected SocialIconsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOne
        , ImageView iconTwo
        , ImageView iconThree
        , ImageView iconFour
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = iconOne;
        this.headerView = iconTwo;
        this.backButton = iconThree;
        this.searchButton = iconFour;
        this.rootLayout = rootLayout;
    }
}
