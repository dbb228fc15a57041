/*
 * Abstract data-binding base for a category card. The constructor receives the inflated views and
 * keeps the icon, title and count as public fields. The protected fields hold the bound category,
 * scale, selected flag and click listener for a subclass's binding code to read.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.repository.db.room.entity.Category;

public abstract class CategoryCardBinding extends ViewDataBinding {

    // views
    public final ImageView categoryIcon;
    public final TextView categoryTitle;
    public final TextView categoryCount;

    protected CategoryCardBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , ImageView categoryIcon
            , ConstraintLayout categoryCardLayout
            , TextView categoryTitle
            , TextView categoryCount
    ) {
        // localFieldCount tells the base class how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.categoryIcon = categoryIcon;
        this.categoryTitle = categoryTitle;
        this.categoryCount = categoryCount;
    }

    // variables
    protected Category mCategory;

    protected Float mScale;

    protected Boolean mSelected;

    // listeners
    protected android.view.View.OnClickListener mClickListener;
}
