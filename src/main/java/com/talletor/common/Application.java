/*
 * Sets up the Matomo tracker, starts Firebase Analytics and records which activity is in the
 * foreground. The lifecycle callbacks registered in onCreate set currentActivity when an activity
 * is created, started or resumed, and clear it on pause, so it stays null after a pause until
 * another activity reaches one of those steps. They also turn Firebase in-app messages on only
 * while HomeActivity is being started. getInstance hands out the object that onCreate stored.
 */
package com.talletor.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.centrewardz.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.talletor.common.activity.HomeActivity;

import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.MatomoApplication;

public class Application extends MatomoApplication {
    public static Application instance;
    public Activity currentActivity;

    /**
     * The system normally runs onCreate first, which stores instance. Only when instance is still
     * null is a new object built here and onCreate called directly. The method is synchronized so
     * that concurrent first calls share one instance.
     */
    public synchronized static Application getInstance() {
        if (instance == null) {
            instance = new Application();
            instance.onCreate();
        }
        return instance;
    }

    @Override
    public final TrackerBuilder onCreateTrackerConfig() {
        // The site id comes from an integer resource and is passed with the endpoint to
        // TrackerBuilder.createDefault.
        return TrackerBuilder.createDefault("https://matomo.example/matomo.php", getResources().getInteger(R.integer.matomo_app_id));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Stored before the callbacks are registered, so getInstance returns this object that the
        // system created.
        instance = this;

        //FBApp
        FirebaseAnalytics.getInstance(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public final void onActivityPaused(@NonNull Activity activity) {
                // Cleared on pause, so any reader of currentActivity, such as
                // CommonController.loadClientDetails, gets null while no activity is in the
                // foreground.
                currentActivity = null;
            }

            @Override
            public final void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public final void onActivityStarted(@NonNull Activity activity) {
                currentActivity = activity;

                // in-app messages are shown only on the home screen
                if (activity instanceof HomeActivity) {
                    // The suppression flag belongs to the shared Firebase instance, and every
                    // started activity resets it: starting any other activity turns messages off,
                    // and starting HomeActivity again turns them back on.
                    FirebaseInAppMessaging messaging = FirebaseApp.getInstance().get(FirebaseInAppMessaging.class);
                    messaging.setMessagesSuppressed(false);
                } else {
                    FirebaseInAppMessaging messaging = FirebaseApp.getInstance().get(FirebaseInAppMessaging.class);
                    messaging.setMessagesSuppressed(true);
                }
            }

            // These three callbacks do nothing; currentActivity is cleared only on pause, never on
            // stop or destroy.
            @Override
            public final void onActivityDestroyed(@NonNull Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public final void onActivityStopped(@NonNull Activity activity) {
            }
        });
    }
}
