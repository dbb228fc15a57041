/*
 * Posts one system notification at a time from a process-wide singleton. showNotificationWithImage
 * checks the text, then either posts at once or first loads the image into a Bitmap with Glide and
 * posts from the load callback, falling back to a text-only notification if loading fails.
 * showNotification does the posting: on API 26 and above it creates the channel on each call,
 * builds a notification that opens the intent from SinglePageActivity.getFirebaseMessageIntent,
 * and always uses id 0, so a new notification replaces the previous one.
 */
package com.raltedor.platformapplication.common.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;
import com.raltedor.towncart.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

/**
 * Process-wide singleton that posts notifications. It holds the application context (weakly), which
 * lives as long as the process.
 */
public class NotificationHelper {


  private static NotificationHelper instance;
  private final WeakReference<Context> contextRef;
  /**
   * Channel id, name and description are read on every post, so changing these public fields
   * before a call changes the channel that later notifications use.
   */
  public String channelId = "3.2";
  public String channelName = "shopApp";
  public String channelDescription = "com.example.shopapp";

  private NotificationHelper(Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  /**
   * Only the application context of the first call is kept; later calls' contexts are ignored.
   */
  public static synchronized NotificationHelper getInstance(Context context) {
    if (instance == null) {
      instance = new NotificationHelper(context.getApplicationContext());
    }
    return instance;
  }


  public void showNotification(String title, String message, Bitmap bitmap) {
    // The context is held weakly; if it has been collected, nothing is posted.
    if (contextRef.get() == null) {
      return;
    }

    // A missing title is shown as empty text. A null message cancels the post, but an empty
    // message is still posted here.
    if (title == null || title.isEmpty()) {
      title = "";
    }

    if (message == null) {
      return;
    }

    Intent intent;
    if (AppConfig.isSinglePageEnabled()) {
      intent = SinglePageActivity.getFirebaseMessageIntent(contextRef.get());
    } else {
      intent = SinglePageActivity.getFirebaseMessageIntent(contextRef.get());
    }

    // Request code 0 with FLAG_IMMUTABLE; Android 12 and above requires a PendingIntent to declare
    // whether it is mutable.
    PendingIntent pendingIntent = PendingIntent.getActivity(contextRef.get(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    NotificationManager mNotificationManager = (NotificationManager) contextRef.get()
        .getSystemService(Context.NOTIFICATION_SERVICE);

    if (mNotificationManager == null) {
      return;
    }

    NotificationCompat.Builder mBuilder;
    // Notification channels exist only from API 26 (Oreo), and there a notification must name its
    // channel. Creating a channel whose id already exists does not change its importance, so
    // calling this on every post leaves an existing channel as it was.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      //For Channel creation on Oreo and higher.
      NotificationChannel
          notificationChannel = new NotificationChannel(channelId, channelName,
          NotificationManager.IMPORTANCE_HIGH);
      notificationChannel.setDescription(channelDescription);
      mNotificationManager.createNotificationChannel(notificationChannel);
      mBuilder = new NotificationCompat.Builder(contextRef.get(), channelId);
      mBuilder.setChannelId(channelId);
    } else {
      mBuilder = new NotificationCompat.Builder(contextRef.get());
    }

    mBuilder.setSmallIcon(R.drawable.ic_notification);
    mBuilder.setContentTitle(title);
    mBuilder.setAutoCancel(true);
    mBuilder.setContentIntent(pendingIntent);
    mBuilder.setContentText(message);

    // With a bitmap, the image is shown as the large icon and, when the notification is expanded,
    // as a big picture.
    if (bitmap != null) {
      mBuilder.setLargeIcon(bitmap);
      NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
      style.bigPicture(bitmap);
      mBuilder.setStyle(style);
    }
    Notification noti = mBuilder.build();
    noti.flags |= Notification.FLAG_AUTO_CANCEL;
    // Fixed id 0: each call replaces whatever notification this helper posted before.
    mNotificationManager.notify(0, noti);

  }

  /**
   * Parameters come as message then title, the reverse of showNotification's order.
   */
  public void showNotificationWithImage(String message, String title, Uri imageUrl,
      boolean showImage) {
    if (title == null || title.isEmpty()) {
      title = "";
    }
    // Unlike showNotification, this also rejects an empty message.
    if (message == null || message.isEmpty()) {
      return;
    }

    // A null URI, Uri.EMPTY or showImage false posts a text-only notification at once.
    if (imageUrl == null || Uri.EMPTY.equals(imageUrl) || !showImage) {
      showNotification(title, message, null);
    } else {
      final String notificationTitle = title;
      // The load is asynchronous, so this method returns before anything is posted; only the
      // callbacks below post.
      Glide.with(contextRef.get())
          .asBitmap()
          .load(imageUrl)
          .error(R.drawable.ic_notification)
          .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
              showNotification(notificationTitle,
                  message, resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
              super.onLoadFailed(errorDrawable);
              // A failed load still posts the notification, just without the image.
              showNotification(notificationTitle, message, null);
            }
          });
    }
  }
}
