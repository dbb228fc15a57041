package com.raltedor.platformapplication.model;

import com.raltedor.platformapplication.features.order.data.Order;

/** One step of an order's progress: its label and the status that reaches it. */
public class StepItem {
    public String title;
    public Order.Status status;

    public StepItem(String title, Order.Status status) {
        this.title = title;
        this.status = status;
    }
}
