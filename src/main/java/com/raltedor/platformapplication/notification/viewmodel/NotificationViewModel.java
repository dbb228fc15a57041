/*
 * Exposes notification data to the UI as LiveData taken from a NotificationDao and forwards delete
 * requests to that DAO.
 */
package com.raltedor.platformapplication.notification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.db.room.entity.Notification;

import java.util.List;

public class NotificationViewModel extends ViewModel {
    public LiveData<List<Notification>> notifications;
    public LiveData<Integer> notificationCount;
    private NotificationDao repository;

    /**
     * Both LiveData fields are fetched once here, so the fragment observes the same objects for
     * this ViewModel's lifetime.
     */
    public NotificationViewModel(NotificationDao notificationRepository) {
        this.repository = notificationRepository;
        notificationCount = notificationRepository.getNotificationCount();
        notifications = notificationRepository.getNotifications();
    }

    public void deleteNotification(Notification notification) {
        repository.delete(notification);
    }

    public void deleteAll() {
        repository.deleteAll();
    }

    /**
     * Used by the notification popup, which calls it when the popup opens and again on OK.
     */
    public void deleteNotificationById(Long id) {
        repository.deleteById(id);
    }
}
