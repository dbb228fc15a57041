/*
 * Declares the saved-cards screen binding, which exposes an Epoxy recycler view for the card list
 * and an image button. It has no bound variables and no abstract setters.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SavedCardsBindingBase extends ViewDataBinding {

    public final com.airbnb.epoxy.EpoxyRecyclerView mRecycler;

    public final ImageButton mButton;

    /**
     * Views are matched by position: the recycler comes first, then the button.
     */
    protected SavedCardsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.airbnb.epoxy.EpoxyRecyclerView mRecycler
            , ImageButton mButton
            , TextView mError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecycler = mRecycler;
        this.mButton = mButton;
    }
}
