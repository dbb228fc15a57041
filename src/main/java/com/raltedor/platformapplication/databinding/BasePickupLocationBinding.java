/*
 * Holds the views of one pickup location row for a subclass. The constructor keeps four of the
 * views it receives as public fields. The protected selected flag, location and click listener are
 * left for the subclass to fill and bind.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;

/**
 * Base of one pickup location row: the row itself, its name and address, and the tick shown on
 * the selected location.
 */
public abstract class BasePickupLocationBinding extends ViewDataBinding {
    public final ConstraintLayout editIcon;
    public final ImageView checkIcon;
    public final TextView nameText;
    public final TextView addressText;

    /**
     * A boxed Boolean, so it can be null as well as true or false until a subclass sets it.
     */
    protected Boolean selected;
    protected PickupLocation location;
    protected View.OnClickListener clickListener;

    protected BasePickupLocationBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView14, ConstraintLayout editIcon, ImageView checkIcon, TextView nameText,
            TextView addressText) {
        super(bindingComponent, root, localFieldCount);
        this.editIcon = editIcon;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
        this.addressText = addressText;
    }
}
