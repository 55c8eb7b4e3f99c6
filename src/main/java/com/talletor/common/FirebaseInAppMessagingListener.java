/*
 * Turns a tap on a Firebase In-App Messaging campaign into the app's usual action handling. It
 * copies the message's custom key-value data into a Bundle and passes it, with the stored
 * activity, to Utils.handleActionBundle.
 */
package com.talletor.common;

import android.app.Activity;

import android.os.Bundle;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.talletor.utility.Utils;

import java.util.Map;

public class FirebaseInAppMessagingListener implements FirebaseInAppMessagingClickListener {

    public Activity activity;

    public FirebaseInAppMessagingListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The campaign's custom data carries the same keys as a push (actionKey, actionValue, ...),
     * handled the same way.
     */
    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        Bundle extras = new Bundle();
        // A null message or missing data still dispatches, with an empty Bundle.
        if (inAppMessage != null && inAppMessage.getData() != null) {
            for (Map.Entry<String, String> entry : inAppMessage.getData().entrySet())
                extras.putString(entry.getKey(), entry.getValue());
        }
        Utils.handleActionBundle(activity, extras);
    }
}
