/*
 * Binds the wishlist page. The view model's wishListCount LiveData drives the heading text and
 * chooses between the listing content and an included empty-wishlist layout. Setting the view
 * model, or a change in the count, sets bits in mDirtyFlags. executeBindings then re-registers the
 * count LiveData, applies both visibilities and the heading, and runs the include's pending
 * bindings. The include is invalidated, polled and given the lifecycle owner together with this
 * binding.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModel;
import com.raltedor.towncart.R;

public class WishListPageBinding extends FragmentWishListPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots; the root contains empty_wishlist, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"empty_wishlist"}
            , new int[] {3}
            , new int[] {R.layout.empty_wishlist});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epoxy_favorite_listing, 4);
    }
    // views
    private final ConstraintLayout constraintRoot;

    public WishListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WishListPageBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 is the included layout and slot 1 is the
        // count LiveData.
        super(bindingComponent, root, 2
            , (ActionButtonBinding) bindings[3]
            , (EpoxyRecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.wishlistCountText.setTag(null);
        this.wishlistContent.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is part of mask 0xe; the include is
                // invalidated as well.
                mDirtyFlags = 0x8L;
        }
        emptyWishlist.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyWishlist.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setViewModel((WishListPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WishListPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xe, so a new view model re-reads and re-registers its count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyWishlist((ActionButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyWishlist(ActionButtonBinding EmptyWishlist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(LiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the count path (mask 0xe) for the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyWishlist.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelWishListVisibility = 0;
        LiveData<Integer> viewModelCount = null;
        int viewModelEmptyWishListVisibility = 0;
        WishListPageViewModel ViewModel = mViewModel;
        int viewModelCountValue = 0;

        if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.wishListCount
                    viewModelCount = ViewModel.wishListCount;
                }
                // Re-registering on each pass follows the current view model's LiveData; a null
                // drops the old observer.
                updateLiveDataRegistration(1, viewModelCount);

                // read safeUnbox(ViewModel.wishListCount.getValue())
                viewModelCountValue = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);
                boolean countIsZero = viewModelCountValue == 0;
            if((dirtyFlags & 0xeL) != 0) {
                if(countIsZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // For example, a count of 0 hides wishlistContent and shows the empty layout; a
                // count of 4 does the reverse, and setWishlistHeading receives 4.
                viewModelWishListVisibility = ((countIsZero) ? (View.GONE) : (View.VISIBLE));
                viewModelEmptyWishListVisibility = ((countIsZero) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The include's root is toggled; its inner views are left to its own binding.
            this.emptyWishlist.getRoot().setVisibility(viewModelEmptyWishListVisibility);
            this.mBindingComponent.getViewBindings().setWishlistHeading(this.wishlistCountText, viewModelCountValue);
            this.wishlistContent.setVisibility(viewModelWishListVisibility);
        }
        // Runs on every pass so the include applies its own pending changes.
        ViewDataBinding.executeBindingsOn(emptyWishlist);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyWishlist
        flag 1 (0x2L): ViewModel.wishListCount
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): all
        flag 4 (0x10L), flag 6 (0x40L): wishListCount is not zero
        flag 5 (0x20L), flag 7 (0x80L): wishListCount is zero
    flag mapping end*/
}
