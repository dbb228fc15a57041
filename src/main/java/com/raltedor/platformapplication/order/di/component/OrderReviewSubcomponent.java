package com.raltedor.platformapplication.order.di.component;

import com.raltedor.platformapplication.order.ui.RescheduleDialog;

import g.b.b;

/**
 * Typed to RescheduleDialog, even though the name says OrderReview.
 */
public interface OrderReviewSubcomponent extends b<RescheduleDialog> {
    interface Builder extends b.a<RescheduleDialog> {
    }
}
