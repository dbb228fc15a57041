/*
 * Abstract data-binding base for a carousel section layout. It exposes the label view and holds an
 * Integer count variable, passing the binding component, root and field count to ViewDataBinding.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.Carousel;

public abstract class CarouselBinding extends ViewDataBinding {

    public final TextView label;
    protected Integer count;

    protected CarouselBinding(Object bindingComponent, View root, int localFieldCount
            , Button shopAllButton
            , Carousel carousel
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }


}
