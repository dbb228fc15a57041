/*
 * Base binding for a social share panel that exposes three ConstraintLayout buttons;
 * SocialShareBinding fills them from its bindings array.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSocialShareBinding extends ViewDataBinding {
    public final ConstraintLayout facebookButton;
    public final ConstraintLayout googlePlusButton;
    public final ConstraintLayout twitterButton;

    /**
     * Arguments map in order to the first, second and third button fields; SocialShareBinding
     * passes slots 1, 3 and 2.
     */
    protected AbstractSocialShareBinding(Object component, View root, int localFieldCount, ConstraintLayout constraintLayout,
                                         ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3) {
        super(component, root, localFieldCount);

        this.facebookButton = constraintLayout;
        this.googlePlusButton = constraintLayout2;
        this.twitterButton = constraintLayout3;
    }
}
