/*
 * Turns incoming FCM data messages into system notifications. onMessageReceived hands the
 * message's data map to handleData, which copies the known keys into the instance fields. It then
 * picks a student-name prefix by matching notification_id against up to three stored user ids and
 * passes the text to showNotification. A notification is posted only when both message and link
 * are non-empty and NavigationManager returns an intent. Each posted notification raises a stored
 * count that is also pushed to the launcher badge.
 */
package com.nordevo.mkjainclasses.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.support.AppConfig;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.utility.Utils;

import java.util.Map;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Receiving FCM messages
 */
public class FCMNotificationsService extends FirebaseMessagingService {

    /**
     * Fields hold values from the message being handled; handleData clears them first, so a key
     * missing from a later message does not keep the earlier value.
     */
    String message, buttonText, title, link, notificationId;

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // The map is used raw, so each value is turned into a String through toString before it is
        // stored.
        Map data = message.getData();

        message.getFrom();

        handleData(getApplicationContext(), data);
    }

    private void handleData(Context context, Map data) {
        this.message = this.buttonText = this.link = this.title = this.notificationId = null;
        // Both checks are needed because a key can be present with a null value, and calling
        // toString on that value would throw.
        if (data.containsKey("message") && data.get("message") != null)
            this.message = data.get("message").toString();

        if (data.containsKey("button_text") && data.get("button_text") != null)
            this.buttonText = data.get("button_text").toString();

        if (data.containsKey("link") && data.get("link") != null)
            this.link = data.get("link").toString();

        if (data.containsKey("title") && data.get("title") != null)
            this.title = data.get("title").toString();

        if (data.containsKey("notification_id") && data.get("notification_id") != null)
            this.notificationId = data.get("notification_id").toString();

        // Each stored user id is the receiver of equalsIgnoreCase below, so a message without
        // notification_id matches no user and is shown without a name prefix.
        if (this.message != null && !TextUtils.isEmpty(this.message)) {
            // The slots are tried in order first, second, third, and the first match wins, so an
            // id stored in two slots always takes the first slot's student name.
            if (String.valueOf(Utils.getUserIdFirst(this)).equalsIgnoreCase(notificationId)) {
                String studentDataString = Utils.getPreferences(this).getString(AppConfig.KEY_STUDENT_DATA_FIRST, "");
                Details details = new Gson().fromJson(studentDataString, Details.class);
                // The stored student JSON is parsed and its name is put in front of the text, so a
                // name X and a message Y become "(X) Y".
                showNotification(context, "(" + details.getStudentName() + ") " + this.message, link, notificationId, Utils.getUserId(this));
            } else if (String.valueOf(Utils.getUserIdSecond(this)).equalsIgnoreCase(notificationId)) {
                String studentDataString = Utils.getPreferences(this).getString(AppConfig.KEY_STUDENT_DATA_SECOND, "");
                Details details = new Gson().fromJson(studentDataString, Details.class);
                showNotification(context, "(" + details.getStudentName() + ") " + this.message, link, notificationId, Utils.getUserId(this));
            } else if (String.valueOf(Utils.getUserIdThird(this)).equalsIgnoreCase(notificationId)) {
                String studentDataString = Utils.getPreferences(this).getString(AppConfig.KEY_STUDENT_DATA_THIRD, "");
                Details details = new Gson().fromJson(studentDataString, Details.class);
                showNotification(context, "(" + details.getStudentName() + ") " + this.message, link, notificationId, Utils.getUserId(this));
            } else {
                // When no slot matches, the message text is shown unchanged.
                showNotification(context, this.message, link, notificationId, Utils.getUserId(this));
            }
        }
    }

    /**
     * Builds and posts one notification whose tap opens the screen resolved from link, then
     * increments the badge count.
     */
    private void showNotification(Context context, String message, String link, String notificationId, int userId) {
        // An empty or null message or link means nothing is posted and the count stays the same.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(link)) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O on; creating a channel with an id
            // that already exists does not create a second one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("mkJain-01",
                        "Mk Jain",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setContentText(message);
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // BigTextStyle lets a long message expand in full instead of being cut to one line.
            builder.setStyle(new NotificationCompat.BigTextStyle(builder).bigText(message).setBigContentTitle(context.getString(R.string.app_name)));
            Intent intent = NavigationManager.buildIntentFromUri(context, link, notificationId);
            // If NavigationManager cannot build an intent for the link, the notification is
            // dropped and the count is not raised.
            if (intent != null) {
                intent.putExtra("IsFromNotification", true);
                intent.putExtra("DeepLink", link);
                intent.putExtra("notification_id", notificationId);
                // Request code 100 is fixed, so where two intents differ only in extras,
                // FLAG_UPDATE_CURRENT makes the later call's extras replace those of the earlier
                // PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);
                builder.setAutoCancel(true);
                // nextInt(98) yields 0 to 97, so ids run from 1 to 98; two notifications that draw
                // the same id replace each other.
                notificationManager.notify(new Random().nextInt(98) + 1, builder.build());
                int count = Utils.getNotificationData(this);
                count++;
                // For example, a count of 4 becomes 5, is saved under KEY_NOTIFICATION_COUNT, and
                // the badge then shows 5.
                Utils.getPreferences(this).edit().putInt(AppConfig.KEY_NOTIFICATION_COUNT, count).apply();
                ShortcutBadger.applyCount(this, count);
            }
        }
    }

}
