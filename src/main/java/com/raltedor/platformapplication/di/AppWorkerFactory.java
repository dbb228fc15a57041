package com.raltedor.platformapplication.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.workmanager.NotificationInsertWorker;

/**
 * Gives the app's workers what they need. A worker class it doesn't know gets null, so WorkManager
 * builds it the default way.
 */
public class AppWorkerFactory extends WorkerFactory {
    private final NotificationDao notificationDao;

    public AppWorkerFactory(NotificationDao notificationDao) {
        this.notificationDao = notificationDao;
    }

    @Override
    public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
                                         @NonNull WorkerParameters workerParameters) {
        if (NotificationInsertWorker.class.getName().equals(workerClassName)) {
            return new NotificationInsertWorker(appContext, workerParameters, notificationDao);
        }
        return null;
    }
}
