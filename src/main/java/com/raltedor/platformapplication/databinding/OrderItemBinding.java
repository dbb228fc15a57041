/*
 * Holds the four text views of an order line and the line's OrderItem for a subclass to fill. The
 * constructor's argument list also carries header, footer, divider, spacer and three guideline
 * views.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.order.data.OrderItem;

/**
 * Base binding for an order line showing name, price, quantity and total.
 */
public abstract class OrderItemBinding extends ViewDataBinding {

    public final TextView mName;

    public final TextView mPrice;

    public final TextView mQuantity;

    public final TextView mTotal;

    /**
     * Protected so that a subclass can store the bound order line here.
     */
    protected OrderItem mItem;

    /**
     * The four kept text views are the fifth to eighth view arguments, and this order must hold
     * because they are matched by position.
     */
    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View mHeader
            , Guideline mFirst
            , Guideline mSecond
            , Guideline mThird
            , TextView mName
            , TextView mPrice
            , TextView mQuantity
            , TextView mTotal
            , View mLine
            , View mSpace
            , View mFooter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mName = mName;
        this.mPrice = mPrice;
        this.mQuantity = mQuantity;
        this.mTotal = mTotal;
    }

}
