package com.talletor.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.centrewardz.R;
import com.talletor.common.CommonController;
import com.talletor.common.FirebaseRemoteConfig;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.request.Request;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.utility.Utils;

/**
 * The launcher. Loads the client settings, waits for the remote-config certificate pins and a
 * valid (guest or member) token, then opens MemberActivity when signed out and pre_login is set,
 * else HomeActivity. A push notification's extras are passed on as the "push_notification_data"
 * bundle.
 */
public class SplashScreenActivity extends BaseActivity {

    public static final String[] PUSH_KEYS = {"click_action", "category_id", "product_id", "url", "actionKey", "actionValue"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new CommonPreference();
        SessionManager.getInstance();
        CommonController.loadClientDetails();

        new FirebaseRemoteConfig().fetchRemoteConfig(this, () ->
                new TokenManager(this, new Request(), headers -> openNextScreen()).ensureValidToken());
    }

    public final void openNextScreen() {
        if (isFinishing())
            return;
        Intent intent;
        if (!Utils.isLoggedIn() && getResources().getBoolean(R.bool.pre_login))
            intent = new Intent(this, MemberActivity.class);
        else
            intent = new Intent(this, HomeActivity.class);
        Bundle pushData = getPushData(getIntent());
        if (pushData != null)
            intent.putExtra("push_notification_data", pushData);
        startActivity(intent);
        finish();
    }

    /**
     * The extras a notification tap carries (see NotificationHandler), or null when none is set.
     */
    public static Bundle getPushData(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null)
            return null;
        Bundle pushData = new Bundle();
        for (String key : PUSH_KEYS) {
            if (extras.getString(key) != null)
                pushData.putString(key, extras.getString(key));
        }
        return pushData.isEmpty() ? null : pushData;
    }
}
