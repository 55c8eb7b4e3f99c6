package com.talletor.common;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talletor.common.customviews.ProgressBarHandler;

/**
 * First stage. When the fetch succeeds, it chains a second task whose result RemoteConfigActivateListener
 * reads. Otherwise it shows the app-closing error dialog.
 */
class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig owner;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig;
    public final AppCompatActivity activity;
    public final ProgressBarHandler progressHandler;
    public final FirebaseRemoteConfig.OnFirebaseRemoteConfigResult result;

    /**
     * Captures what fetchRemoteConfig had in scope, since this callback runs after that method has
     * returned.
     */
    public RemoteConfigFetchListener(FirebaseRemoteConfig owner, com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig, AppCompatActivity activity, ProgressBarHandler progressBarHandler, FirebaseRemoteConfig.OnFirebaseRemoteConfigResult result) {
        this.owner = owner;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.activity = activity;
        this.progressHandler = progressBarHandler;
        this.result = result;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // The chained listener is not bound to the activity either, so it still runs if that activity stops.
            this.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigActivateListener(this));
        } else {
            FirebaseRemoteConfig.showErrorDialog(this.owner, this.activity.getResources().getString(R.string.txt_something_went_wrong));
        }
    }
}
