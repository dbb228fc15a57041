/*
 * Declares a checkout delivery-time slot row with an icon and a label view. The slot, a boxed
 * selection flag and the checkout view model are held as protected variables for a subclass to set
 * and bind.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;

public abstract class CheckoutDeliveryTimeBinding extends ViewDataBinding {

    public final ImageView mIcon;

    public final TextView mLabel;

    /**
     * A boxed Boolean, so null is possible before it is set.
     */
    protected Boolean mIsSelected;

    protected DeliveryTime mSlot;

    protected CheckoutSmeViewModel mViewModel;

    protected CheckoutDeliveryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView mIcon
            , TextView mLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = mIcon;
        this.mLabel = mLabel;
    }
}
