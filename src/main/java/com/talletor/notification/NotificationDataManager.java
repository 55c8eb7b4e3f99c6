/*
 * Reads the notification history that NotificationHandler.saveNotification keeps as a JSON array
 * string in the "notificationArray" preference. It turns each entry into a NotificationData and
 * sorts the result newest first with NotificationDateComparator.
 */
package com.talletor.notification;

import com.talletor.common.Preferences.CommonPreference;
import com.talletor.notification.models.NotificationData;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDataManager {
    public CommonPreference preferences = new CommonPreference();

    public final ArrayList<NotificationData> getNotifications() {
        ArrayList<NotificationData> notifications = new ArrayList<>();
        // This is the same key saveNotification writes, so both sides must keep it in step.
        String notificationArray = preferences.getString("notificationArray");

        JSONArray jsonArray = null;
        // If the stored JSON is malformed or an element is not an object, parsing stops there, but
        // the entries read before that point are still sorted and returned.
        try {
            // An empty preference string means no history yet and becomes an empty array instead
            // of a parse error.
            if (notificationArray.length() == 0) {
                jsonArray = new JSONArray();
            } else {
                jsonArray = new JSONArray(notificationArray);
            }

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Missing keys default to empty strings, so an entry without "Image" gives
                    // imgUrl "" and the adapter then hides the image view.
                    String title = "", body = "", imgUrl = "";

                    if (jsonObject.has("Title")) {
                        title = jsonObject.getString("Title");
                    }
                    if (jsonObject.has("Body")) {
                        body = jsonObject.getString("Body");
                    }
                    String dateTime = "";
                    if (jsonObject.has("notificationDate")) {
                        dateTime = jsonObject.getString("notificationDate");
                    }
                    if (jsonObject.has("Image")) {
                        imgUrl = jsonObject.getString("Image");
                    }

                    notifications.add(new NotificationData(title, body, imgUrl, dateTime));
                }
            }
        } catch (JSONException e) {
        }

        //Sort list in descending order of Notification Date
        Collections.sort(notifications, new NotificationDateComparator());

        return notifications;
    }
}
