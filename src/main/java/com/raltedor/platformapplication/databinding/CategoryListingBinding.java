/*
 * Keeps the two views of the category listing, the Epoxy list and its progress bar, as public
 * fields for a subclass. It holds no bound variables of its own, so callers drive both views only
 * through these fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.repository.db.room.entity.Category;

/**
 * Category listing: the category list and its loading view.
 */
public abstract class CategoryListingBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public final ProgressBar progressBar;

    protected CategoryListingBinding(Object bindingComponent, View root, int localFieldCount
            , EpoxyRecyclerView recyclerView
            , ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}
