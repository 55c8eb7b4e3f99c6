package com.talletor.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.centrewardz.R;
import com.talletor.common.CommonController;
import com.talletor.common.FirebaseRemoteConfig;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.apimanagers.ProgramConfigManager;
import com.talletor.common.fragments.DownTimeDialogFragment;
import com.talletor.common.interfaces.OnProgramConfig;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.request.Request;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.utility.Utils;

/**
 * The launcher. Loads the client settings, waits for the remote-config certificate pins and a
 * valid (guest or member) token and the program configuration (a down time shows its notice
 * instead), then opens MemberActivity when signed out and pre_login is set, else HomeActivity.
 * A push notification's extras are passed on as the "push_notification_data" bundle.
 */
public class SplashScreenActivity extends BaseActivity implements OnProgramConfig {

    public static final String[] PUSH_KEYS = {"click_action", "category_id", "product_id", "url", "actionKey", "actionValue"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new CommonPreference();
        SessionManager.getInstance();
        CommonController.loadClientDetails();

        new FirebaseRemoteConfig().fetchRemoteConfig(this, () ->
                new TokenManager(this, new Request(), headers -> new ProgramConfigManager(this, this).fetchProgramConfig()).ensureValidToken());
    }

    /**
     * The configuration's version tells of a down time: DownTimeDialogFragment shows its message
     * and closes the app. Otherwise, or without a configuration, the app opens.
     */
    @Override
    public void onConfigLoaded() {
        ProgramConfiguration.Version version = ProgramConfiguration.getInstance().getVersion();
        if (version != null && version.isDownTime())
            new DownTimeDialogFragment(version.getMessage()).show(getSupportFragmentManager(), "");
        else
            unlockThenOpen();
    }

    @Override
    public void onConfigFailed() {
        unlockThenOpen();
    }

    /**
     * With the screen lock turned on (FingerprintLockFragment), the app opens only after the
     * device's biometrics or screen lock confirm the user; a cancelled or failed prompt closes it.
     */
    public final void unlockThenOpen() {
        int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        if (!CommonPreference.getBoolean("is_fingerprint_enabled")
                || BiometricManager.from(this).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
            openNextScreen();
            return;
        }
        new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                openNextScreen();
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                finishAffinity();
            }
        }).authenticate(new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.app_name))
                .setSubtitle(getString(R.string.text_screen_lock)).setAllowedAuthenticators(authenticators).build());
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
