/*
 * Declares how notifications are saved, counted, listed and removed, either one at a time, by id,
 * or all at once.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.repository.db.room.entity.Notification;

import java.util.List;

/**
 * Stored push notifications, newest first.
 */
public interface NotificationDao {

    long insert(Notification notification);

    LiveData<Integer> getNotificationCount();

    LiveData<List<Notification>> getNotifications();

    void delete(Notification notification);

    void deleteAll();

    void deleteById(Long id);
}
