/*
 * Abstract base for a filter value row: it keeps the checkbox, its container and the count text,
 * plus three bindable values (the FilterSelectionItem, a checked-change listener and a click
 * listener) whose setters subclasses implement. The constructor only stores the views; it neither
 * clears tags nor schedules a binding pass.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;

/**
 * Base of one filter value row: a checkbox with the value's name and a count of products.
 */
public abstract class FilterItemBaseBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout container;
    public final TextView countText;

    protected CompoundButton.OnCheckedChangeListener checkedListener;
    protected FilterSelectionItem item;
    protected View.OnClickListener clickListener;

    /**
     * The three views arrive already found and cast by the subclass; localFieldCount goes to
     * ViewDataBinding.
     */
    protected FilterItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatCheckBox checkBox, ConstraintLayout container, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.countText = countText;
    }

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);

    public abstract void setItem(FilterSelectionItem item);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
