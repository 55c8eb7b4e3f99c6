package com.talletor.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talletor.common.FirebaseRemoteConfig;
import com.talletor.common.customviews.ProgressBarHandler;
import com.talletor.member.SessionManager;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.networking.service.RetrofitNetworkService;
import com.talletor.networking.service.RetrofitService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/**
 * Shared test base: a fresh stand-in server per test, the app pointed at it through its base-URL
 * setting, remote config answering an empty pin list, and the app's process-wide singletons reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        System.setProperty(RetrofitNetworkService.SERVER_SETTING, server.url());
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTING_PREFIX + FirebaseRemoteConfig.PINS_KEY, "[]");
        RetrofitService.cachedStrings = null;
        RetrofitNetworkService.instance = null;
        NetworkPreference.instance = null;
        SessionManager.instance = null;
        ProgressBarHandler.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetrofitNetworkService.SERVER_SETTING);
    }

    /** Runs the main looper (where replies arrive) until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app settle: runs the main looper while replies are still arriving (about 0.3 s). */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
