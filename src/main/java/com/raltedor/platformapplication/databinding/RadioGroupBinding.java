/*
 * Abstract base for a binding that keeps only its LinearLayout container. The RadioGroup argument
 * goes to no field, so it is reached only through the layout.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {

    // views
    public final LinearLayout radioContainer;

    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup radioGroup
        , LinearLayout radioContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioContainer = radioContainer;
    }

}
