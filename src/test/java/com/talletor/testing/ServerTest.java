package com.talletor.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.print.PdfConverter;

import com.talletor.common.DashboardFragment;
import com.talletor.common.FirebaseRemoteConfig;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.apimanagers.BinValidationApi;
import com.talletor.common.customviews.ProgressBarHandler;
import com.talletor.common.fragments.LanguageChangeDialog;
import com.talletor.common.fragments.LorveFenFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.eliteoffers.EliteOffersListApiManager;
import com.talletor.member.SessionManager;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.networking.service.RetrofitNetworkService;
import com.talletor.networking.service.RetrofitService;
import com.talletor.utility.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StandInServer;

/**
 * Shared test base: a fresh stand-in server per test, the app pointed at it through its base-URL
 * setting, remote config answering an empty pin list, and the app's process-wide state reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        System.setProperty(RetrofitNetworkService.SERVER_SETTING, server.url());
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTING_PREFIX + FirebaseRemoteConfig.PINS_KEY, "[]");
        resetAppState();
    }

    /**
     * All test classes share one Robolectric sandbox, so the app's process-wide state outlives a test:
     * it is put back as a fresh process has it. (Area screens' own statics: reset them in the area's tests.)
     */
    private static void resetAppState() {
        RetrofitService.cachedStrings = null;
        RetrofitNetworkService.instance = null;
        NetworkPreference.instance = null;
        SessionManager.instance = null;
        new CommonPreference();
        ProgressBarHandler.instance = null;
        PointBalancePresenter.firstLoad = true;
        ProgramConfiguration fresh = new ProgramConfiguration();
        for (Field field : ProgramConfiguration.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    field.set(ProgramConfiguration.getInstance(), field.get(fresh));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        DashboardFragment.cachedOffers.clear();
        BinValidationApi.binNumbers.clear();
        LorveFenFragment.cartProducts.clear();
        MerchandiseActivity.cartCount = 0;
        MerchandiseActivity.cartProducts.clear();
        MerchandiseActivity.searchHistory.clear();
        CartProductPresenter.loading = false;
        EliteOffersListApiManager.optedOffersRefreshNeeded = false;
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        WebDialogFragment.htmlContent = null;
        WebDialogFragment.title = null;
        LanguageChangeDialog.languageChanged = false;
        PdfConverter.instance = null;
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
