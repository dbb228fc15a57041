/*
 * Declares a contact-us menu row with a layout, an icon and a title view. The menu item, a boxed
 * selection flag and a click listener are held as protected variables for a subclass to bind.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.model.ContactUsMenuItem;

public abstract class ContactUsMenuItemBinding extends ViewDataBinding {

    public final ConstraintLayout mLayout;

    public final ImageView mIcon;

    public final TextView mTitle;

    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean mIsSelected;

    protected ContactUsMenuItem mItem;

    protected View.OnClickListener mCallback;

    protected ContactUsMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout mLayout
            , ImageView mIcon
            , TextView mTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayout = mLayout;
        this.mIcon = mIcon;
        this.mTitle = mTitle;
    }
}
