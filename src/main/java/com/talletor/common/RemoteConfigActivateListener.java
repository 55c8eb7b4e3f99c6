/*
 * Handles the last stage of the remote config load. After fetchAndActivate completes, it reads the
 * pins JSON array, stores each entry with a sha256/ prefix in RetrofitService.cachedStrings, hides
 * the progress bar and calls onConfigReady. A failed task or an unparsable array shows the error
 * dialog instead and leaves the progress bar up.
 */
package com.talletor.common;

import androidx.annotation.NonNull;

import com.centrewardz.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talletor.networking.service.RetrofitService;

import org.json.JSONArray;
import org.json.JSONException;

class RemoteConfigActivateListener implements OnCompleteListener<Boolean> {
    public final RemoteConfigFetchListener fetchListener;

    public RemoteConfigActivateListener(RemoteConfigFetchListener fetchListener) {
        this.fetchListener = fetchListener;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        JSONArray jsonArray = null;
        if (task.isSuccessful()) {
            try {
                jsonArray = new JSONArray(this.fetchListener.firebaseRemoteConfig.getString(FirebaseRemoteConfig.PINS_KEY));
            } catch (JSONException ignored) {
                FirebaseRemoteConfig.showErrorDialog(this.fetchListener.owner, this.fetchListener.activity.getResources().getString(R.string.txt_something_went_wrong));
                return;
            }

            if (jsonArray == null) {
                FirebaseRemoteConfig.showErrorDialog(this.fetchListener.owner, this.fetchListener.activity.getResources().getString(R.string.txt_something_went_wrong));
                return;
            }

            // Each remote value is stored as a SHA-256 pin entry
            RetrofitService.cachedStrings = new String[jsonArray.length()];
            // An element that getString rejects leaves its slot null and the loop goes on, so the
            // array keeps the JSON length. Example: ["abc","def"] becomes sha256/abc and
            // sha256/def.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    RetrofitService.cachedStrings[i] = "sha256/" + jsonArray.getString(i);
                } catch (JSONException ignored) {
                }
            }

            this.fetchListener.progressHandler.hide();
            // In the code here, onConfigReady is called only on this path, after the pins are
            // stored.
            this.fetchListener.result.onConfigReady();
        } else {
            FirebaseRemoteConfig.showErrorDialog(this.fetchListener.owner, this.fetchListener.activity.getResources().getString(R.string.txt_something_went_wrong));
        }
    }
}
