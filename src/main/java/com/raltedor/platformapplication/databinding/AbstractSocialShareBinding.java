package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the three share layouts. Any click handling is attached by callers, since no listener
 * variables are declared here.
 */
public abstract class AbstractSocialShareBinding extends ViewDataBinding {
    public final ConstraintLayout facebookLayout;
    public final ConstraintLayout googlePlusLayout;
    public final ConstraintLayout twitterLayout;

    protected AbstractSocialShareBinding(Object component, View root, int localFieldCount, ConstraintLayout constraintLayout,
                                         ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3) {
        super(component, root, localFieldCount);

        this.facebookLayout = constraintLayout;
        this.googlePlusLayout = constraintLayout2;
        this.twitterLayout = constraintLayout3;
    }
}
