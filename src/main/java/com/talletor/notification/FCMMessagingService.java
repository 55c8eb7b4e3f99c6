/*
 * Receives Firebase Cloud Messaging pushes and passes each one to NotificationHandler, which saves
 * it and posts a system notification.
 */
package com.talletor.notification;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // A fresh handler per message means no parsed field from an earlier message carries over.
        new NotificationHandler().showNotification(FCMMessagingService.this, remoteMessage);
    }

    @Override
    public final void onDeletedMessages() {
    }
}
