package com.talletor.common;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;

/**
 * In-app messaging click listener that keeps the activity it was created with.
 */
public class FirebaseInAppMessagingListener implements FirebaseInAppMessagingClickListener {

    public Activity activity;

    public FirebaseInAppMessagingListener(Activity activity) {
        this.activity = activity;
    }
}
