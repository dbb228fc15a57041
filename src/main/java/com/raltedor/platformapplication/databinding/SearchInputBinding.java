package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.pages.viewmodel.SplashViewModel;

/**
 * Base binding for a search input layout. Subclasses bind the title and view model, and only
 * layout and label are kept as fields.
 */
public abstract class SearchInputBinding extends ViewDataBinding {

    public final ConstraintLayout layout;
    public final TextView label;
    protected String title;

    protected SearchInputBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , ConstraintLayout layout
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        // The icon view is passed in but no field keeps it.
        this.layout = layout;
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(SplashViewModel viewModel);
}
