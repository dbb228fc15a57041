/*
 * doWork reads the message fields from the input data, builds a Notification and inserts it
 * through the DAO given to the constructor. That three-argument constructor means WorkManager must
 * be given a WorkerFactory that supplies the DAO, since its default factory only calls the
 * two-argument one.
 */
package com.raltedor.platformapplication.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.db.room.entity.Notification;

/**
 * Stores a received push message for the notification page, off the main thread. The input keys
 * are the ones MyFirebaseMessagingService puts in.
 */
public class NotificationInsertWorker extends Worker {
    private final NotificationDao notificationDao;

    public NotificationInsertWorker(@NonNull Context context, @NonNull WorkerParameters workerParams,
                                    NotificationDao notificationDao) {
        super(context, workerParams);
        this.notificationDao = notificationDao;
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        // A missing string key comes back null; a missing timestamp falls back to the time the
        // worker runs rather than when the message arrived.
        notificationDao.insert(new Notification(data.getString("title"), data.getString("description"),
                data.getString("image_url"), data.getLong("timestamp", System.currentTimeMillis()),
                data.getString("deep_link"), data.getString("notification_type")));
        // Success is reported whenever insert returns, so WorkManager never retries this work.
        return Result.success();
    }
}
