/*
 * Holds the client credentials in static strings. They are filled from a string resource that is
 * Base64-decoded to UTF-8 JSON and parsed by Gson into BuildType, whose getPRO section supplies
 * each value. The static initializer loads them the first time the class is used, and
 * getClientSecret loads again while the secret is empty.
 */
package com.talletor.common;

import android.text.TextUtils;
import android.util.Base64;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.talletor.common.model.BuildType;

public class CommonController {

    public static String clientId, clientKey, clientSecret, programId, clientEncryptionKey;

    /**
     * Returns the cached value; when it is null or empty, loadClientDetails runs first, and the
     * value can still be empty if that load fails.
     */
    public static String getClientSecret() {
        if (TextUtils.isEmpty(clientSecret)) {
            loadClientDetails();
            return clientSecret;
        } else {
            return clientSecret;
        }
    }

    public static void loadClientDetails() {
        BuildType mBuildType = null;
        try {
            // The resource is read through Application's currentActivity, so a load needs an
            // activity in the foreground. If currentActivity is null, or decoding or parsing
            // throws, the exception is caught and mBuildType stays null.
            String jsonText = new String(Base64.decode(Application.getInstance().currentActivity.getResources().getString(R.string.client_details), Base64.DEFAULT), "UTF-8");
            mBuildType = new Gson().fromJson(jsonText, BuildType.class);
        } catch (Exception e) {

        }
        // When the load fails, no field is touched, so values loaded earlier stay in place.
        if (mBuildType != null) {
            programId = mBuildType.getPRO().getProgramId();
            clientId = mBuildType.getPRO().getClientId();
            clientSecret = mBuildType.getPRO().getClientSecrete();
            clientKey = mBuildType.getPRO().getClientKey();
            clientEncryptionKey = mBuildType.getPRO().getClientEncryptionKey();
        }
    }

    static {
        // Each check runs the full load again while its field is empty, so a load that keeps
        // failing runs up to five times here, counting the call inside getClientSecret.
        if (TextUtils.isEmpty(CommonController.programId)) {
            loadClientDetails();
        }
        if (TextUtils.isEmpty(CommonController.clientId)) {
            loadClientDetails();
        }
        if (TextUtils.isEmpty(CommonController.clientKey)) {
            loadClientDetails();
        }
        clientSecret = getClientSecret();
        if (TextUtils.isEmpty(CommonController.clientEncryptionKey)) {
            loadClientDetails();
        }
    }
}
