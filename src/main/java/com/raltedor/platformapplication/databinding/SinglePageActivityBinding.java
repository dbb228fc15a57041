/*
 * Concrete binding for the single activity layout. A static table maps view ids and one included
 * toolbar_content layout to slots, and the public constructor has mapBindings fill a twelve-slot
 * array, with slot 0 the root DrawerLayout and slot 1 the included binding. The view model is the
 * one variable: setting it marks bit 0x1 and requests a rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included binding, so the toolbar
 * content stays in step with this one.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.SinglePageViewModel;
import com.raltedor.towncart.R;

/**
 * The one activity: a drawer (the category menu goes into catListPlaceHolder) around the app bar
 * with the toolbar content, the fragment container, the bottom navigation and its overlay line.
 */
public class SinglePageActivityBinding extends SinglePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve entries cover slots 0 to 11. setIncludes registers that the view at slot 4, the
        // toolbar, contains the layout toolbar_content, which is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4
            , new String[] {"toolbar_content"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_single_page, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.fl_pricing_and_payment, 6);
        sViewsWithIds.put(R.id.nsv_no_internet, 7);
        sViewsWithIds.put(R.id.v_bottom_overlay, 8);
        sViewsWithIds.put(R.id.bottom_navigation, 9);
        sViewsWithIds.put(R.id.navigation_view, 10);
        sViewsWithIds.put(R.id.catListPlaceHolder, 11);
    }

    private SinglePageViewModel mViewModel;
    /**
     * -1 marks everything pending at construction; invalidateAll then sets 0x2, the bit that
     * forces a full rebind, and setViewModel adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public SinglePageActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SinglePageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (BottomNavigationView) bindings[9]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[5]
                , (CoordinatorLayout) bindings[2]
                , (DrawerLayout) bindings[0]
                , (View) bindings[8]
                , (NavigationView) bindings[10]
                , (NestedScrollView) bindings[7]
                , (Toolbar) bindings[4]
                , (SocialIconsBinding) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it is invalidated alongside this one;
        // otherwise a full rebind of the activity would leave the toolbar content stale.
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the included layout counts as pending here too, so a caller checking this
        // binding sees changes queued in either one.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SinglePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SinglePageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed; the
        // requested rebind runs executeBindings later, not within this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the
        // activity's lifecycle.
        includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SinglePageViewModel viewModel = this.mViewModel;
        // executeBindingsOn runs the included binding's pending work now, inside this pass, so the
        // parent and the child update together.
        ViewDataBinding.executeBindingsOn(includedContent);
    }
}
