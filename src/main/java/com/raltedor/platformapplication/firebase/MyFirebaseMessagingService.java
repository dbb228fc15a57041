/*
 * Receives Firebase Cloud Messaging intents and turns each message into a local notification plus
 * a WorkManager job that stores it. handleIntent is overridden, so messages bypass
 * onMessageReceived. New-token intents go to the base class, which calls onNewToken to save the
 * token and register the device. Any other intent with extras becomes a RemoteMessage for
 * showNotification, which reads fields from the notification block or else from the data map,
 * shows the notification, then has scheduleNotificationInsert build the work input.
 */
package com.raltedor.platformapplication.firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raltedor.platformapplication.common.util.NotificationHelper;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.network.task.NoOpObserver;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;
import com.raltedor.platformapplication.workmanager.NotificationInsertWorker;

import dagger.android.AndroidInjection;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Package-private so FirebaseServiceInjector can assign them. They stay null until injection
     * runs in onCreate.
     */
    LocalStorage preferenceStore;
    NotificationDao notificationDao;
    ApiService apiService;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages are shown from handleIntent
    }

    private void showNotification(RemoteMessage remoteMessage) {
        String body = "";
        String title = "";
        Uri imageUri = null;
        String link = "";

        // The notification block wins when present, and the data map is read only when there is no
        // notification block.
        RemoteMessage.Notification notification=remoteMessage.getNotification();
        if(notification!=null){
            body = notification.getBody();
             title = notification.getTitle();
             imageUri = notification.getImageUrl();
            // getLink returns a Uri or null, and null is turned into an empty string here.
            link=notification.getLink()==null?"":notification.getLink().toString();
        }else {

            Map<String, String> dataPayload = remoteMessage.getData();
            // A message with neither a notification block nor any data is dropped without showing
            // anything.
            if (dataPayload.isEmpty()) return;

            // Map keys are case-sensitive, so Body, Title, ImageURL and Link must match exactly. A
            // missing key yields null, which is passed along.
            body = dataPayload.get("Body");
            title = dataPayload.get("Title");
            String imageUrl = dataPayload.get("ImageURL");
            imageUri = imageUrl != null ? Uri.parse(imageUrl) : null;
            link = dataPayload.get("Link");
        }

        // Show notification with image
        NotificationHelper.getInstance(this).showNotificationWithImage(body, title, imageUri, true);

        // Schedule database insertion with WorkManager
        scheduleNotificationInsert(title, body, remoteMessage.getMessageType(), imageUri, link);
    }


    private void scheduleNotificationInsert(String title, String body, String messageType, Uri imageUri, String link) {
        // A null title becomes empty so the startsWith check cannot throw. A null or empty body
        // skips storage even though the notification was already shown.
        if (title == null) {
            title = "";
        }
        if (body == null || body.isEmpty()) {
            return;
        }
        else {
            // The type comes from the title prefix: a title such as "Order #1042 shipped" becomes
            // ORDER, and anything else becomes PROMOTION.
            String type =title.startsWith("Order #")?"ORDER":"PROMOTION";
            // The timestamp is taken when the message is handled, not when the worker later runs.
            long timestamp = System.currentTimeMillis();

            // Create work data
            androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance();

            Data.Builder b = new Data.Builder();
                    b.putString("title", title);
                    b.putString("description", body);
                    b.putString("image_url", imageUri != null ? imageUri.toString() : "");
                    b.putLong("timestamp", timestamp);
                    // Missing image and link values are stored as empty strings, so these entries
                    // are never null.
                    b.putString("deep_link", link==null?"":link);
                    b.putString("notification_type", type);
                Data data = b.build();

            // Create work request
            WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> request =
                    new OneTimeWorkRequest.Builder(NotificationInsertWorker.class)
                            .setInputData(data);

            // Enqueue work
            workManager.enqueue(request.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is saved before registerDeviceToken runs, because registration calls
        // apiService.registerDevice without passing the token.
        preferenceStore.saveFirebaseToken(token);
        registerDeviceToken();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A new token goes to super, which calls onNewToken; every other intent with extras is
        // handled as a message here.
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            super.handleIntent(intent);
            return;
        }
        Bundle extras = intent.getExtras();
        RemoteMessage remoteMessage = null;
        // A RemoteMessage is built only from intents that carry extras, and intents without extras
        // are ignored.
        if (extras != null) {
            remoteMessage = new RemoteMessage(extras);
        }
        if (remoteMessage != null) {
            showNotification(remoteMessage);
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the fields are set before the base service
        // starts dispatching intents.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    private void registerDeviceToken(){
        // NoOpObserver discards the result, and a failed registration is not retried here.
        NoOpObserver task=new NoOpObserver(()->apiService.registerDevice());
        task.execute();
    }
}
