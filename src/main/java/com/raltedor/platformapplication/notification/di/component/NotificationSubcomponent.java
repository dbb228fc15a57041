package com.raltedor.platformapplication.notification.di.component;

import com.raltedor.platformapplication.notification.ui.NotificationFragment;

import g.b.b;

/**
 * Typed to NotificationFragment, the same type NotificationModule's provider takes.
 */
public interface NotificationSubcomponent extends b<NotificationFragment> {
    interface Builder extends b.a<NotificationFragment> {
    }
}
