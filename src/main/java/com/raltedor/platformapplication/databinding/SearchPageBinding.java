/*
 * Binds the search page. The search field's text is kept in two-way sync with the view model's
 * searchText LiveData, and the products LiveData decides whether the list or an included
 * empty-products layout is shown. Listeners and an input handler are attached to the search
 * controls. Setters and LiveData callbacks set bits in mDirtyFlags; executeBindings takes those
 * bits, updates only the matching views, then runs the included layout's pending bindings. The
 * include is invalidated, polled and given the lifecycle owner together with this binding, and
 * LiveData changes are observed only while a lifecycle owner is set.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.state.CartItemState;
import com.raltedor.platformapplication.features.search.viewmodel.SearchPageViewModel;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.towncart.R;

import java.util.List;

public class SearchPageBinding extends SearchPageFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. The include entry says the root (slot 0) contains
        // empty_layout_products, whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"empty_layout_products"}
            , new int[] {5}
            , new int[] {R.layout.empty_layout_products});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views found by id that have no binding expression.
        sViewsWithIds.put(R.id.cl_back_btn, 6);
        sViewsWithIds.put(R.id.imageView7, 7);
        sViewsWithIds.put(R.id.placeholder_layout, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout linearLayout;
    // writes the edited search text back into the view model
    private InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel
            SearchPageViewModel viewModel = mViewModel;

            viewModelSearchTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSearchTextJavaLangObjectNull) {

                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    // read viewModel.searchText.setValue((java.lang.String) callbackArg_0)
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SearchPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchPageBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 3 is the count of observed local fields: slot 0 is the included layout, slot 1 the
        // searchText LiveData and slot 2 the products LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[6]
            , (AbstractEmptyProductsBinding) bindings[5]
            , (EditText) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[7]
            , (ShimmerFrameLayout) bindings[8]
            , (EpoxyRecyclerView) bindings[3]
            );
        // bindSearchInput is reached through the component's ViewBindings, so a component is
        // required.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.etSearch.setTag(null);
        this.ibSearch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[4];
        this.linearLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 marks every view group for recomputation. The include is invalidated too,
                // so its views rebind in the same pass.
                mDirtyFlags = 0x80L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the page.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false.
        if (125 == variableId) {
            setViewModel((SearchPageViewModel) variable);
        }
        else if (13 == variableId) {
            setClearClickListener((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setSearchClickListener((View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setEventHandler((CartItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x8e, so a new view model re-reads and re-registers both of its
            // LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setClearClickListener(View.OnClickListener ClearClickListener) {
    }
    @Override
    public void setSearchClickListener(View.OnClickListener SearchClickListener) {
        this.mSearchClickListener = SearchClickListener;
        synchronized(this) {
            // With 0x80 this bit forms mask 0xa0, which only resets the search button's listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(CartItemState EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // With 0x80 this bit forms mask 0xc0, which only re-runs bindSearchInput.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change; every other field id of these observables returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((AbstractEmptyProductsBinding) object, fieldId);
            case 1 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeProductsList((androidx.lifecycle.MutableLiveData<List<Item>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(AbstractEmptyProductsBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<String> SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the searchText path (mask 0x8a) reacts to this bit.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsList(androidx.lifecycle.MutableLiveData<List<Item>> ProductsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the products path (mask 0x8c) reacts to this bit.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes its own LiveData with the same owner, so both stop observing
        // together.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during binding set fresh bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> viewModelSearchTextX = null;
        int viewModelGetMProductsViewVisibility = 0;
        androidx.lifecycle.MutableLiveData<List<Item>> viewModelProducts = null;
        List<Item> viewModelProductsValue = null;
        int viewModelGetMProductsViewVisibilityX = 0;
        SearchPageViewModel ViewModel = mViewModel;
        String viewModelSearchTextValue = null;
        View.OnClickListener SearchClickListener = mSearchClickListener;
        CartItemState EventHandler = mEventHandler;

        if ((dirtyFlags & 0x8eL) != 0) {

            if ((dirtyFlags & 0x8aL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.searchText
                        viewModelSearchTextX = ViewModel.searchText;
                    }
                    // Registering on every pass moves the observer to the current LiveData when
                    // the view model changes; a null unregisters slot 1.
                    updateLiveDataRegistration(1, viewModelSearchTextX);

                    if (viewModelSearchTextX != null) {
                        // read ViewModel.searchText.getValue()
                        viewModelSearchTextValue = viewModelSearchTextX.getValue();
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.products
                        viewModelProducts = ViewModel.products;
                    }
                    // Same registration rule as for searchText, using slot 2.
                    updateLiveDataRegistration(2, viewModelProducts);

                    if (viewModelProducts != null) {
                        // read ViewModel.products.getValue()
                        viewModelProductsValue = viewModelProducts.getValue();
                    }

                    // read ViewModel.products.getValue().isEmpty()
                    boolean viewModelProductsQIsEmpty = false;
                    // read ViewModel.products.getValue() != null
                    boolean viewModelProductsJavaLangObjectNull = false;

                    // A null list counts as not empty, so the list is shown and the empty layout
                    // is hidden.
                    viewModelProductsJavaLangObjectNull = (viewModelProductsValue) != (null);
                    if (viewModelProductsJavaLangObjectNull) {

                        viewModelProductsQIsEmpty = viewModelProductsValue.isEmpty();
                    }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(viewModelProductsQIsEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read ViewModel.products.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelGetMProductsViewVisibilityX = ((viewModelProductsQIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read ViewModel.products.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    viewModelGetMProductsViewVisibility = ((viewModelProductsQIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.ibSearch.setOnClickListener(SearchClickListener);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // The include's root view is toggled, not its inner views.
            this.emptyLayout.getRoot().setVisibility(viewModelGetMProductsViewVisibility);
            this.recyclerView.setVisibility(viewModelGetMProductsViewVisibilityX);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // A null value or a missing view model clears the field.
            TextViewBindingAdapter.setText(this.etSearch, viewModelSearchTextValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mBindingComponent.getViewBindings().bindSearchInput(this.etSearch, EventHandler);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watcher is attached only on a full rebind; searchTextWatcher is created once per
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, searchTextWatcher);
        }
        // Runs on every pass, even when no bit here was set, so the include applies its own
        // pending changes.
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): ViewModel.searchText
        flag 2 (0x4L): ViewModel.products
        flag 3 (0x8L): ViewModel
        flag 5 (0x20L): searchClickListener
        flag 6 (0x40L): EventHandler
        flag 7 (0x80L): all
        flag 8 (0x100L), flag 10 (0x400L): ViewModel.products.getValue() is not empty
        flag 9 (0x200L), flag 11 (0x800L): ViewModel.products.getValue() is empty
    flag mapping end*/
}
