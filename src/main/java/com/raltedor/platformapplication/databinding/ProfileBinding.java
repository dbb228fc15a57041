/*
 * Abstract base for the profile screen binding. It stores the views a subclass passes in: three
 * TextViews, a circular image view, three FrameLayouts, a TabLayout and the root ConstraintLayout.
 * It declares setCustomer for its single Customer variable.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView nameText;
    public final FrameLayout addressesFrame;
    public final CircleImageView profileImage;
    public final FrameLayout ordersFrame;
    public final FrameLayout passwordFrame;
    public final TabLayout tabLayout;
    // variables
    protected Customer customer;

    /**
     * Twelve views arrive, and constraintLayout4, dummyView and tabCard are not stored. Four are
     * renamed: textView9 becomes emailText, textView8 phoneText, tvProfileName nameText and
     * ivProfilePic profileImage.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout addressesFrame
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout4
        , View dummyView
        , CircleImageView ivProfilePic
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , FrameLayout ordersFrame
        , FrameLayout passwordFrame
        , CardView tabCard
        , TabLayout tabLayout
        , TextView textView9
        , TextView textView8
        , TextView tvProfileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressesFrame = addressesFrame;
        this.profileImage = ivProfilePic;
        this.rootLayout = rootLayout;
        this.ordersFrame = ordersFrame;
        this.passwordFrame = passwordFrame;
        this.tabLayout = tabLayout;
        this.emailText = textView9;
        this.phoneText = textView8;
        this.nameText = tvProfileName;
    }
    /**
     * Declared here so callers can set the customer through the base type; null is accepted.
     */
    public abstract void setCustomer(@Nullable Customer Customer);
}
