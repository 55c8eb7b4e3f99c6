/*
 * Turns one incoming push into a saved history entry and a posted system notification.
 * showNotification first resolves title, body, image and the click fields into this object's
 * fields, then calls saveNotification to append them to the "notificationArray" preference. It
 * then builds a tap intent to SplashScreenActivity carrying the click fields, makes sure the
 * channel exists, optionally downloads the image for a big-picture style, and posts. Because the
 * fields hold one message's state, each instance serves a single message.
 */
package com.talletor.notification;

import com.talletor.common.Preferences.CommonPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.centrewardz.R;
import com.google.firebase.messaging.RemoteMessage;
import com.talletor.common.activity.SplashScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NotificationHandler {
    /**
     * Mirrors each resolved title, body and image under the keys "Title", "Body" and "Image".
     */
    public Bundle bundle = new Bundle();
    /**
     * A null field means "not found yet"; the extras fallback in showNotification depends on this.
     */
    public String title = null, body = null, image = null;
    public String clickAction = null;
    public String categoryId = null;
    public String productId = null;
    public String url = null;
    public String actionKey = null;
    public String actionValue = null;
    /**
     * Replaced by the message's own map when that map is non-empty.
     */
    public Map<String, String> data = new HashMap<>();

    /**
     * Title, body and image come first from the map. Only when the map is empty do they come from
     * getNotification(). Any that are still null are then filled from the "gcm.notification.*" extras. The click
     * and action values are read only from the map.
     */
    public final void showNotification(Context context, RemoteMessage remoteMessage) {
        // With a data map holding only ProductId, title and body stay null here, the notification
        // block is skipped, and the extras lookup below supplies them.
        if (!remoteMessage.getData().isEmpty()) {
            data = remoteMessage.getData();

            if (data.get("Title") != null) {
                title = data.get("Title");
                bundle.putString("Title", title);
            }

            if (data.get("Body") != null) {
                body = data.get("Body");
                bundle.putString("Body", body);
            }

            if (data.get("Image") != null) {
                image = data.get("Image");
                bundle.putString("Image", image);
            }

            if (data.get("ClickAction") != null) {
                clickAction = data.get("ClickAction");
            }

            if (data.get("CategoryId") != null) {
                categoryId = data.get("CategoryId");
            }

            if (data.get("ProductId") != null) {
                productId = data.get("ProductId");
            }

            if (data.get("Url") != null) {
                url = data.get("Url");
            }

            if (data.get("actionKey") != null) {
                actionKey = data.get("actionKey");
            }

            if (data.get("actionValue") != null) {
                actionValue = data.get("actionValue");
            }

        } else if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
                bundle.putString("Title", title);
            }

            if (remoteMessage.getNotification().getBody() != null) {
                body = remoteMessage.getNotification().getBody();
                bundle.putString("Body", body);
            }

            if (remoteMessage.getNotification().getImageUrl() != null) {
                image = remoteMessage.getNotification().getImageUrl().toString();
                bundle.putString("Image", image);
            }
        }

        // Only fields still null are filled, so a value taken from the data map or notification
        // block is never overwritten.
        if (title == null && remoteMessage.toIntent().getExtras().containsKey("gcm.notification.title")) {
            title = remoteMessage.toIntent().getExtras().getString("gcm.notification.title");
            bundle.putString("Title", title);
        }

        if (body == null && remoteMessage.toIntent().getExtras().containsKey("gcm.notification.body")) {
            body = remoteMessage.toIntent().getExtras().getString("gcm.notification.body");
            bundle.putString("Body", body);
        }

        if (image == null && remoteMessage.toIntent().getExtras().containsKey("gcm.notification.image")) {
            image = remoteMessage.toIntent().getExtras().getString("gcm.notification.image");
            bundle.putString("Image", image);
        }

        // Saving comes before building the notification, so the history gains an entry even if the
        // image download or posting later fails.
        saveNotification(title, body, image);

        // Create an explicit intent for activity to be launched on notification tap
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // Null values are still put, so the launched activity finds these keys present but null
        // when the message lacked them.
        intent.putExtra("click_action", clickAction);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("product_id", productId);
        intent.putExtra("url", url);
        intent.putExtra("actionKey", actionKey);
        intent.putExtra("actionValue", actionValue);

        PendingIntent contentIntent;
        // FLAG_IMMUTABLE exists from API 23 (M) on. With request code 0 and the same target
        // activity every tap intent matches one PendingIntent, and FLAG_UPDATE_CURRENT replaces
        // its extras with the newest message's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The same ID names the channel created below, so the builder and the channel always
        // match.
        String notificationChannelId = context.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, notificationChannelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setColor(context.getResources().getColor(R.color.notification_icon_color))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(contentIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // When building for Android O and above, channel must be defined
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists changes no user settings, so repeating
            // this for every message leaves the channel as it was.
            String notificationChannelName = context.getString(R.string.notification_channel_name);
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId,
                    notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The download blocks the calling thread until the image arrives or fails.
        if (image != null) {
            Bitmap notificationIcon = null;
            InputStream in = null;
            try {
                // Get the image from server in a bitmap format
                URL notificationImage = new URL(image);
                HttpURLConnection connection = (HttpURLConnection) notificationImage.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, which leaves
                // the notification text-only.
                notificationIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // A malformed URL or network error also falls back to a text-only notification.
                notificationIcon = null;
            } finally {
                try {
                    if (in != null)
                        in.close();
                } catch (IOException e) {
                    // A stream that fails to close discards the downloaded image
                    notificationIcon = null;
                }
            }

            if (notificationIcon != null) {
                NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle()
                        .bigPicture(notificationIcon).bigLargeIcon(null);
                notificationBuilder.setStyle(notificationStyle).setLargeIcon(notificationIcon);
            }
        }

        // The fixed ID 0 makes each new push replace the previous one in the shade instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Keeps each push in the "notificationArray" preference that the notifications list reads.
     */
    public final void saveNotification(String title, String body, String image) {
        // On a JSONException the preference is left unchanged and this push is not recorded.
        try {
            CommonPreference preference = new CommonPreference();
            String stored = preference.getString("notificationArray");
            // An empty string means nothing has been saved yet, so a new array is started.
            JSONArray array = stored.length() == 0 ? new JSONArray() : new JSONArray(stored);
            JSONObject item = new JSONObject();
            // Nulls are stored as "", which NotificationDataManager reads back as empty fields.
            item.put("Title", title == null ? "" : title);
            item.put("Body", body == null ? "" : body);
            item.put("Image", image == null ? "" : image);
            // This pattern must match the one NotificationDateComparator and NotificationAdapter
            // parse; Locale.ENGLISH keeps the digits in that form whatever the device locale.
            item.put("notificationDate", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            // Entries are appended in arrival order; NotificationDataManager sorts them by date on
            // reading.
            array.put(item);
            preference.saveString("notificationArray", array.toString());
        } catch (JSONException e) {
        }
    }
}
