/*
 * Abstract base for a binding that stores a root ConstraintLayout, positive and negative Buttons,
 * their LinearLayout container and a message TextView. The NestedScrollView argument is not kept
 * in any field, so it is reached only through the layout. No binding variables are declared.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final Button positiveButton;
    public final Button negativeButton;
    public final LinearLayout buttonContainer;

    public final TextView messageText;

    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Button positiveButton
        , Button negativeButton
        , LinearLayout buttonContainer
        , NestedScrollView message
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
    }
}
