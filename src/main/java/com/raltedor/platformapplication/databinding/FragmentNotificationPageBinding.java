/*
 * Shows either the notification list and footer or the included empty header, depending on the
 * view model's notificationCount, and wires the clear-all button to deleteAll. The view model
 * arrives through setOrderSummary. Its notificationCount LiveData is observed as local field 0,
 * and changes to it set a dirty bit that executeBindings turns into visibility changes. The
 * included header binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.notification.viewmodel.NotificationViewModel;
import com.raltedor.towncart.R;

/**
 * The notification page: the list, the included "no notifications" header shown while there are
 * none, and a footer whose button deletes them all.
 */
public class FragmentNotificationPageBinding extends OrderListBinding {

    /**
     * Slot 4 is the included header layout under the root, and slot 5 is the list found by id.
     * Slots 1 to 3 are the tagged content, footer and button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"activity_empty_notification"}
            , new int[] {4}
            , new int[] {R.layout.activity_empty_notification});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_notifications, 5);
    }

    /**
     * This class holds the button itself; the superclass constructor receives the other views.
     */
    private final Button clearAllButton;
    /**
     * Bits: 0x1 view model, 0x2 notificationCount, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local fields: the notificationCount LiveData.
        super(bindingComponent, root, 1
                , (HeaderLayoutBinding) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (EpoxyRecyclerView) bindings[5]);
        this.clearAllButton = (Button) bindings[3];
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.clearAllButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.orderSummary == variableId) {
            setOrderSummary((NotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderSummary(NotificationViewModel orderSummary) {
        this.orderSummary = orderSummary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderSummary);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is notificationCount, and any change to it marks the visibility for rebinding.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel orderSummary = this.orderSummary;
        // observed values are read on every pass; registering the same source again changes nothing
        LiveData<Integer> notificationCountLive = orderSummary != null ? orderSummary.notificationCount : null;
        // A null view model clears the registration, and the count then reads as null.
        updateLiveDataRegistration(0, notificationCountLive);
        Integer notificationCount = notificationCountLive != null ? notificationCountLive.getValue() : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox maps null to 0, so with no view model or no count yet, the empty header
            // shows. For example, a count of 3 hides the header and shows the list and footer.
            boolean none = ViewDataBinding.safeUnbox(notificationCount) == 0;
            this.headerLayout.getRoot().setVisibility(none ? View.VISIBLE : View.GONE);
            this.contentLayout.setVisibility(none ? View.GONE : View.VISIBLE);
            this.footerLayout.setVisibility(none ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The lambda keeps the view model read at bind time, so it is rebuilt on every view
            // model change, since 0x1 is in the mask. A null view model gives a button that does
            // nothing.
            this.clearAllButton.setOnClickListener(v -> {
                if (orderSummary != null) {
                    orderSummary.deleteAll();
                }
            });
        }
        // Runs the included header's pending work in the same pass, after this binding's views are
        // updated.
        ViewDataBinding.executeBindingsOn(headerLayout);
    }
}
