package com.raltedor.platformapplication.order.ui;

import com.raltedor.platformapplication.common.util.ViewBindings;

import g.a;

public final class RescheduleDialog_MembersInjector implements a<RescheduleDialog> {
    /**
     * formatter must be assigned before onActivityCreated, which formats every day label with it.
     */
    public static void setLabelFormatter(RescheduleDialog instance, ViewBindings formatter) {
        instance.formatter = formatter;
    }
}
