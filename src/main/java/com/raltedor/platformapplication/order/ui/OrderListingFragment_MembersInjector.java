package com.raltedor.platformapplication.order.ui;

import androidx.lifecycle.d0;

import com.raltedor.platformapplication.view.DialogHelper;

import g.a;

/**
 * Assigns OrderListingFragment's package-private fields. This must happen before
 * onActivityCreated, where both are first used.
 */
public final class OrderListingFragment_MembersInjector implements a<OrderListingFragment> {
    public static void setViewModelFactory(OrderListingFragment instance,
                                           d0 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setDialogHelper(OrderListingFragment instance,
                                       DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }
}
