/*
 * Dagger-injected fragment base whose helpers forward toolbar, bottom navigation, drawer and
 * fragment stack calls to the hosting SinglePageActivity. onCreate caches that activity, the
 * application and the context in public fields. Every helper therefore depends on onCreate having
 * run first.
 */
package com.raltedor.platformapplication.ui.base;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.listeners.CouponRemoveListener;

public abstract class BaseFragment extends dagger.android.support.DaggerFragment {
    public Dialog progressDialog;
    public Context context;
    public Application application;
    public SinglePageActivity singlePageActivity;

    /**
     * Calling any of these helpers before onCreate finds singlePageActivity null and throws
     * NullPointerException.
     */
    public void showBackAndHideBottomNav(boolean isBackArrow) {
        singlePageActivity.resetToolbar(isBackArrow);
    }

    public void showDrawerAndBottomNav(int currentItemId, boolean showBottomNav) {
        singlePageActivity.selectBottomTab(currentItemId, showBottomNav);
    }

    public void startNewFragmentStack(Fragment fragment, String fragmentTag) {
        singlePageActivity.navigateTo(fragment, fragmentTag);
    }

    public void replaceFragment(Fragment fragment, String fragmentTag, boolean isBackStack) {
        singlePageActivity.addFragment(fragment, fragmentTag, isBackStack);
    }

    public void popFragmentStack() {
        singlePageActivity.clearBackStack();
    }

    public void closeDrawer() {
        singlePageActivity.closeDrawer();
    }

    public void showBackAndBottomNav(int currentItem, boolean showBottomNav) {
        singlePageActivity.showNavTab(currentItem, showBottomNav);
    }

    public void setActionBar(boolean isTitleset, boolean isDrawer) {
        singlePageActivity.setupToolbar(isTitleset, isDrawer);
    }

    public void toggleDeleteAllAndSearchButton(boolean isNeedBackArrow, CouponRemoveListener onBackDismissListener) {
        singlePageActivity.setBackButtonListener(isNeedBackArrow, onBackDismissListener);

    }

    public void enableDisableDeleteAllButton(boolean isNeedToRemoveAll) {
        singlePageActivity.setSearchEnabled(isNeedToRemoveAll);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; DaggerFragment has already performed injection in onAttach
        // before this point.
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a SinglePageActivity, and
        // requireActivity throws IllegalStateException if the fragment is not attached.
        singlePageActivity = (SinglePageActivity) requireActivity();
        application = requireActivity().getApplication();
        // requireContext throws IllegalStateException if no context is attached.
        context = requireContext();
    }
}
