/*
 * Abstract data-binding base for an action button layout that gives callers typed access to the
 * button, while a concrete subclass supplies every view to the constructor and runs the bindings.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    // views
    public final Button actionButton;

    protected ActionButtonBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , Button actionButton
            , ImageView actionButtonIcon
            , TextView actionButtonText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
