/*
 * Base for a two-button layout; it exposes the positive and negative buttons and their container,
 * and holds a separate nullable click listener for each button for a subclass to attach.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final ConstraintLayout buttonContainer;

    // Listeners
    @Nullable
    protected View.OnClickListener positiveClickListener;
    @Nullable
    protected View.OnClickListener negativeClickListener;

    /**
     * Both Button arguments share a type, so swapping them compiles and silently exchanges the
     * positive and negative buttons.
     */
    protected ButtonPairBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button positiveButton
            , Button negativeButton
            , ConstraintLayout buttonContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonContainer = buttonContainer;
    }


}
