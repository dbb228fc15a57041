/*
 * Binds a notification row: icon by image URL and type, title, description, date from a timestamp,
 * a click listener on the row, and a delete icon that asks the notification view model to delete
 * the item. There are three variable bits (0x1 view model, 0x2 item, 0x4 row click) plus 0x8 for a
 * full refresh. Setters store a value, set its bit and request a rebind. executeBindings applies
 * each group whose mask the bits touch. The delete handler is attached once and reads the view
 * model and item when it is clicked.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.notification.viewmodel.NotificationViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.Notification;
import com.raltedor.towncart.R;

/**
 * A notification: icon, title, text and date; the row runs the click listener and the delete icon
 * deletes the notification.
 */
public class ViewHolderNotificationCellBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text layout is found by id, into slot 6. The other views fill slots 0 to 5
        // through mapBindings' own lookup.
        sViewsWithIds.put(R.id.ll_notification_text, 6);
    }

    public final ImageView iconView;
    public final LinearLayout textLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView dateText;
    public final ImageView deleteButton;
    public final LinearLayout container;
    private NotificationViewModel mVm;
    private Notification mNotificationItem;
    private View.OnClickListener mNotificationClick;
    private long mDirtyFlags = -1L;

    public ViewHolderNotificationCellBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 container, 1 icon, 2 title, 3 description, 4 date, 5 delete icon, 6 text
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewHolderNotificationCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.textLayout = (LinearLayout) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.dateText = (TextView) bindings[4];
        this.deleteButton = (ImageView) bindings[5];
        this.container = (LinearLayout) bindings[0];
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // These calls clear the tags on the bound views once they are mapped. The text layout,
        // which is found by id, is left out.
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit included in every mask below.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((NotificationViewModel) variable);
        } else if (BR.notificationItem == variableId) {
            setNotificationItem((Notification) variable);
        } else if (BR.notificationClick == variableId) {
            setNotificationClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(NotificationViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setNotificationItem(Notification notificationItem) {
        this.mNotificationItem = notificationItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.notificationItem);
        super.requestRebind();
    }

    public void setNotificationClick(View.OnClickListener notificationClick) {
        this.mNotificationClick = notificationClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.notificationClick);
        super.requestRebind();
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
        NotificationViewModel vm = this.mVm;
        Notification notificationItem = this.mNotificationItem;
        View.OnClickListener notificationClick = this.mNotificationClick;
        // 0xa is the item bit plus full refresh. Icon and date are set only for a non-null item,
        // so a null item leaves them as they were. A null type is passed as an empty string.
        if ((dirtyFlags & 0xaL) != 0) {
            if (notificationItem != null) {
                this.mBindingComponent.getViewBindings().loadNotificationIcon(this.iconView, notificationItem.imageUrl,
                        notificationItem.notificationType != null ? notificationItem.notificationType : "");
                this.mBindingComponent.getViewBindings().setDateFromMillis(this.dateText, notificationItem.timestamp);
            }
            // Unlike icon and date, title and description are cleared to null when there is no
            // item.
            TextViewBindingAdapter.setText(this.titleText, notificationItem != null ? notificationItem.title : null);
            TextViewBindingAdapter.setText(this.descriptionText, notificationItem != null ? notificationItem.description : null);
        }
        // 0xc is the row-click bit plus full refresh. A null listener removes any earlier one.
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setOnClickListener(notificationClick);
        }
        // No mask includes the view-model bit 0x1, so setVm alone changes no view. The handler
        // reads mVm and mNotificationItem when clicked and does nothing if either is null.
        if ((dirtyFlags & 0x8L) != 0) {
            this.deleteButton.setOnClickListener(v -> {
                if (mVm != null && mNotificationItem != null) {
                    mVm.deleteNotification(mNotificationItem);
                }
            });
        }
    }
}
