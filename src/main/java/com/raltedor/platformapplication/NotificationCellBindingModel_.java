package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.notification.viewmodel.NotificationViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.Notification;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_notification_cell layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class NotificationCellBindingModel_ extends DataBindingEpoxyModel {
    private NotificationViewModel vm;
    private Notification notificationItem;
    private View.OnClickListener notificationClick;

    public NotificationCellBindingModel_ vm(NotificationViewModel vm) {
        onMutation();
        this.vm = vm;
        return this;
    }

    public NotificationCellBindingModel_ notificationItem(Notification notificationItem) {
        onMutation();
        this.notificationItem = notificationItem;
        return this;
    }

    public NotificationCellBindingModel_ notificationClick(View.OnClickListener notificationClick) {
        onMutation();
        this.notificationClick = notificationClick;
        return this;
    }

    @Override
    public NotificationCellBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_notification_cell;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.vm, vm);
        binding.setVariable(BR.notificationItem, notificationItem);
        binding.setVariable(BR.notificationClick, notificationClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NotificationCellBindingModel_) || !super.equals(o)) {
            return false;
        }
        NotificationCellBindingModel_ that = (NotificationCellBindingModel_) o;
        return Objects.equals(vm, that.vm)
                && Objects.equals(notificationItem, that.notificationItem)
                && (notificationClick == null) == (that.notificationClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), vm, notificationItem, notificationClick != null);
    }
}
