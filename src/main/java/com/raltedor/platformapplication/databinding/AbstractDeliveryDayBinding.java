/*
 * Base binding for one delivery-day entry that keeps the day label and date TextViews and declares
 * the day, selected flag and checkout view model variables for a subclass to bind.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;

public abstract class AbstractDeliveryDayBinding extends ViewDataBinding {
    public final TextView dayLabel;
    public final TextView dateText;

    protected DeliveryDay deliveryDay;
    protected Boolean isSelected;
    protected CheckoutSmeViewModel dayViewModel;


    protected AbstractDeliveryDayBinding(Object component, View root, int localFieldCount, TextView tvDay, TextView textView2) {
        super(component, root, localFieldCount);
        this.dayLabel = tvDay;
        this.dateText = textView2;
    }

}
