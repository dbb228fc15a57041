/*
 * Abstract data-binding base for a category list item that exposes the icon and name views and
 * holds the category and click listener as protected state for a subclass to bind.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.repository.db.room.entity.Category;

public abstract class CategoryItemBinding2 extends ViewDataBinding {

    // views
    public final ImageView categoryIcon;
    public final TextView categoryName;

    /**
     * The constructor receives the layout's views in a fixed order, and only the icon and name
     * become fields.
     */
    protected CategoryItemBinding2(Object bindingComponent
            , View root
            , int localFieldCount
            , ImageView badgeIcon
            , ImageView categoryIcon
            , TextView categoryName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
    }

    // variables
    protected Category mCategory;

    // listeners
    protected android.view.View.OnClickListener mClickListener;
}
