/*
 * Base binding for an image-and-text layout that passes the root to ViewDataBinding and keeps none
 * of the card, icon, container or title views it receives, so this class exposes no views.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout cardView
            , ImageView icon
            , LinearLayout container
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
