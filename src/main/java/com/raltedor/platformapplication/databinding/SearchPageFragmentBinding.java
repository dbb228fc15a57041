/*
 * Abstract binding for the search page. A subclass passes in the views found in the layout, four
 * of them are kept as public fields, and the included empty-products binding is registered as
 * contained. The abstract setters are the entry points through which the fragment supplies the
 * view model, the event handler and the click listeners.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltedor.platformapplication.features.search.viewmodel.SearchPageViewModel;
import com.raltedor.platformapplication.state.CartItemState;

/**
 * Search page: the search box and its button, the result list and the included empty layout. The
 * back button, the header image and the loading placeholder are taken but not kept.
 */
public abstract class SearchPageFragmentBinding extends ViewDataBinding {
    public final AbstractEmptyProductsBinding emptyLayout;
    public final EditText etSearch;
    public final ImageButton ibSearch;
    public final EpoxyRecyclerView recyclerView;

    protected SearchPageViewModel mViewModel;
    protected View.OnClickListener mSearchClickListener;
    protected CartItemState mEventHandler;

    protected SearchPageFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout backButtonLayout
            , AbstractEmptyProductsBinding emptyLayout
            , EditText etSearch
            , ImageButton ibSearch
            , ImageView headerImage
            , ShimmerFrameLayout placeholderLayout
            , EpoxyRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        // Registering the included binding links it to this one, so a rebind requested by the
        // included layout is passed up to this binding.
        setContainedBinding(this.emptyLayout);
        this.etSearch = etSearch;
        this.ibSearch = ibSearch;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SearchPageViewModel viewModel);

    /**
     * Unlike the other three setters, this one has no protected field here to back it.
     */
    public abstract void setClearClickListener(View.OnClickListener clearClickListener);

    public abstract void setSearchClickListener(View.OnClickListener searchClickListener);

    public abstract void setEventHandler(CartItemState eventHandler);
}
