/*
 * Base binding for a price filter form: it exposes the positive and negative buttons, the
 * container and the min and max price inputs, and declares setters for the two button listeners,
 * which PriceFilterBinding implements.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPriceFilterBinding extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    public final ConstraintLayout container;
    public final EditText maxPriceInput;
    public final EditText minPriceInput;

    protected View.OnClickListener onPositiveClickListener;
    protected View.OnClickListener onNegativeClickListener;


    /**
     * PriceFilterBinding passes bindings slots 2, 1, 0, 5, 4 and 3 in this order; the trailing
     * TextView is accepted but no field keeps it.
     */
    protected AbstractPriceFilterBinding(Object component, View root, int localFieldCount, Button buttonPositive,
                                         Button buttonNegative, ConstraintLayout constraintLayout, EditText etMaxPrice,
                                         EditText etMinPrice, TextView tvApplyFilter) {
        super(component, root, localFieldCount);
        this.positiveButton = buttonPositive;
        this.negativeButton = buttonNegative;
        this.container = constraintLayout;
        this.maxPriceInput = etMaxPrice;
        this.minPriceInput = etMinPrice;
    }

    public abstract void setOnPositiveClickListener(View.OnClickListener onPositiveClickListener);

    public abstract void setOnNegativeClickListener(View.OnClickListener onNegativeClickListener);
}
