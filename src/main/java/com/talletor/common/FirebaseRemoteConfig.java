/*
 * Loads Firebase Remote Config before the app goes on. fetchRemoteConfig shows the shared progress
 * bar, sets a zero minimum fetch interval and hands completion to RemoteConfigFetchListener, which
 * chains to RemoteConfigActivateListener. The activity field is shared state: fetchRemoteConfig
 * must run first, because showErrorDialog and RemoteConfigErrorOkListener read that field to build
 * the dialog and to finish the task affinity.
 */
package com.talletor.common;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talletor.common.customviews.ProgressBarHandler;

public class FirebaseRemoteConfig {

    /**
     * The remote-config key of the JSON array of certificate pins.
     */
    public static final String PINS_KEY = "ssl_pins";

    public AppCompatActivity activity;

    public final void fetchRemoteConfig(final AppCompatActivity activity, final OnFirebaseRemoteConfigResult result) {
        this.activity = activity;

        // The progress handler is a lazily created singleton, so the first caller's activity hosts
        // it and later calls reuse that instance.
        if (ProgressBarHandler.instance == null) {
            ProgressBarHandler.instance = new ProgressBarHandler(activity);
        }
        ProgressBarHandler progressBarHandler = ProgressBarHandler.instance;
        progressBarHandler.progressBar.setVisibility(View.VISIBLE);
        // Any exception from initialization is discarded, and the next step still calls
        // FirebaseApp.getInstance().
        try {
            FirebaseApp.initializeApp(activity);
        } catch (Exception e) {
        }
        final com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = FirebaseApp.getInstance()
                .get(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class);
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero interval lets every fetch go to the server rather than return a throttled cached
        // result.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The listener is not bound to the activity, so it still runs if that activity stops.
        firebaseRemoteConfig.fetch().addOnCompleteListener(
                new RemoteConfigFetchListener(this, firebaseRemoteConfig, activity, progressBarHandler, result));
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and its listener finishes the
     * affinity.
     */
    public static void showErrorDialog(FirebaseRemoteConfig owner, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.activity, R.style.CustomDialogTheme);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.txt_ok, new RemoteConfigErrorOkListener(owner));
        alertDialogBuilder.create().show();
    }

    public interface OnFirebaseRemoteConfigResult {
        void onConfigReady();
    }
}
