/*
 * Abstract view holder for the reschedule dialog. A subclass passes in the six views found in the
 * layout, and they are kept as public final fields, so dialog code reads the spinners and buttons
 * directly rather than through bound variables.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Reschedule dialog: a day and a time spinner with cancel and confirm buttons.
 */
public abstract class RescheduleDialogBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Spinner daySpinner;
    public final Spinner timeSpinner;
    public final LinearLayout buttonLayout;
    public final Button cancelButton;
    public final Button confirmButton;

    /**
     * Views are matched only by position, so swapping two of the same type, such as the two
     * spinners or the two buttons, would compile but wire the fields to the wrong views.
     */
    protected RescheduleDialogBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , Spinner daySpinner
            , Spinner timeSpinner
            , LinearLayout buttonLayout
            , Button cancelButton
            , Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.daySpinner = daySpinner;
        this.timeSpinner = timeSpinner;
        this.buttonLayout = buttonLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
