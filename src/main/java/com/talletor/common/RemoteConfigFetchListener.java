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
    public final FirebaseRemoteConfig this$0;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig val$firebaseRemoteConfig;
    public final AppCompatActivity val$activity;
    public final ProgressBarHandler val$progressHandler;
    public final FirebaseRemoteConfig.OnFirebaseRemoteConfigResult val$result;

    /**
     * Captures what fetchRemoteConfig had in scope, since this callback runs after that method has
     * returned.
     */
    public RemoteConfigFetchListener(FirebaseRemoteConfig this$0, com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig, AppCompatActivity activity, ProgressBarHandler progressBarHandler, FirebaseRemoteConfig.OnFirebaseRemoteConfigResult result) {
        this.this$0 = this$0;
        this.val$firebaseRemoteConfig = firebaseRemoteConfig;
        this.val$activity = activity;
        this.val$progressHandler = progressBarHandler;
        this.val$result = result;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // The chained listener is not bound to the activity either, so it still runs if that activity stops.
            this.val$firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigActivateListener(this));
        } else {
            FirebaseRemoteConfig.showErrorDialog(this.this$0, this.val$activity.getResources().getString(R.string.txt_something_went_wrong));
        }
    }
}
