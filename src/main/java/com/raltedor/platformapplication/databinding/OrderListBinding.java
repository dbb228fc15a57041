/*
 * Abstract data-binding base for a list screen made of an included header binding, content and
 * footer containers, and an EpoxyRecyclerView exposed as notificationList. Its one variable,
 * orderSummary, is a NotificationViewModel supplied through the abstract setter.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.notification.viewmodel.NotificationViewModel;

public abstract class OrderListBinding extends ViewDataBinding {

    public final HeaderLayoutBinding headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final EpoxyRecyclerView notificationList;
    protected NotificationViewModel orderSummary;

    protected OrderListBinding(Object bindingComponent, View root, int localFieldCount
            , HeaderLayoutBinding headerLayout
            , ConstraintLayout contentLayout
            , ConstraintLayout footerLayout
            , EpoxyRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        // Links the included header binding to this one, so rebind requests raised by the header
        // are forwarded here.
        setContainedBinding(this.headerLayout);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        // The recycler view received as recyclerView is exposed under the name notificationList.
        this.notificationList = recyclerView;
    }

    public abstract void setOrderSummary(NotificationViewModel orderSummary);

}
