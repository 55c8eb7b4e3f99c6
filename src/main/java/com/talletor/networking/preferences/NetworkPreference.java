/*
 * Wraps a private SharedPreferences file named session_preference as a process-wide singleton.
 * initialize must be called once with a non-null context before getInstance, and later initialize
 * calls keep the first instance.
 */
package com.talletor.networking.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class NetworkPreference {

    public static NetworkPreference instance = null;
    public SharedPreferences preferences;

    public NetworkPreference(Context context) {
        preferences = context.getSharedPreferences("session_preference", Context.MODE_PRIVATE);
    }

    /**
     * Throws until initialize has run once.
     */
    public static NetworkPreference getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SharedPrefsManager is not initialized, call initialize(applicationContext) static method first");
        }

        return instance;
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Provided application context is null");
        }
        // Locking on the class makes concurrent first calls create only one instance.
        synchronized (NetworkPreference.class) {
            if (instance == null) {
                instance = new NetworkPreference(context);
            }
        }
    }

    public final void removeKey(String key) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        preferences.edit().remove(key).commit();
    }
}
