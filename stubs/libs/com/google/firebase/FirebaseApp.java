// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common): the default app and its
// component lookup, with only the members the app calls. No Google service is contacted.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null || defaultApp.applicationContext == null) {
            defaultApp = new FirebaseApp(context == null ? null : context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        return defaultApp != null ? defaultApp : initializeApp(null);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The components the app asks for: in-app messaging and remote config. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        if (type == FirebaseInAppMessaging.class) return (T) FirebaseInAppMessaging.getInstance();
        if (type == FirebaseRemoteConfig.class) return (T) FirebaseRemoteConfig.getInstance();
        return null;
    }
}
