/*
 * Abstract data-binding base for a layout of divider views, three guidelines and four text views.
 * The constructor forwards only the binding component, root and observed-field count to
 * ViewDataBinding and keeps none of the views as fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {

    protected GuidelineLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , View divider
            , Guideline firstGuideline
            , Guideline lastGuideline
            , Guideline secondGuideline
            , TextView firstText
            , TextView item
            , TextView price
            , TextView weight
            , View yellowView
            , View headerDivider
            , View headerDivider2
    ) {
        super(bindingComponent, root, localFieldCount);
    }


}
