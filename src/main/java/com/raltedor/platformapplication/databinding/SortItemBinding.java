/*
 * Abstract base for a sort-option row binding. It keeps the root ConstraintLayout and the label
 * TextView, and offers protected SortItem and click-listener slots for a subclass to bind. The
 * sortIcon ImageView argument is not stored in any field.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.base.customViews.sort.SortItem;

public abstract class SortItemBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    // variables
    protected SortItem sortItem;
    // listeners
    protected View.OnClickListener clickListener;

    protected SortItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView sortIcon
        , ConstraintLayout rootLayout
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
