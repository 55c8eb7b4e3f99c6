/*
 * Tests the Account tab's secondary pages and the splash screen's launch-time checks. The page
 * tests reach each screen through the account list and the top fragment. The lock tests drive
 * Robolectric's biometric shadows. The downtime tests edit the stub server's seeded program
 * configuration before building the splash activity, so the splash receives the edited values.
 */
package com.talletor.core;

import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.RadioButton;

import com.centrewardz.R;
import com.google.gson.JsonObject;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.fragments.AboutUsFragment;
import com.talletor.common.fragments.AccountFragment;
import com.talletor.common.fragments.DownTimeDialogFragment;
import com.talletor.common.fragments.FAQFragment;
import com.talletor.common.fragments.FingerprintLockFragment;
import com.talletor.common.fragments.LanguageChangeDialog;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ProgramConfiguration;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** FAQ, static pages, language, screen lock and program switch, from the Account tab. */
public class PagesAndSettingsTest extends CoreTest {

    @Test
    public void faqOpensOneAnswerAtATime() throws Exception {
        HomeActivity home = home();
        clickRow(account(home).recyclerView, home.getString(R.string.text_faqs));
        FAQFragment faq = (FAQFragment) top(home);
        // The seed has three questions, and the list is used only once all three rows are laid
        // out.
        await(() -> faq.rvFAQ.getChildCount() == 3);
        clickRow(faq.rvFAQ, "How do I earn points?");
        assertTrue(texts(faq.rvFAQ).toString().contains("You earn 4 points for every 100 rupees spent on your card."));
        // Opening a second question collapses the first, so its answer text disappears from the
        // list.
        clickRow(faq.rvFAQ, "When do my points expire?");
        assertFalse(texts(faq.rvFAQ).toString().contains("You earn 4 points for every 100 rupees spent on your card."));
        assertTrue(texts(faq.rvFAQ).toString().contains("Points expire 12 months after the month they were earned in."));
    }

    @Test
    public void staticPageShowsItsContent() throws Exception {
        HomeActivity home = home();
        clickRow(account(home).recyclerView, home.getString(R.string.aboutus_tab_txt));
        AboutUsFragment about = (AboutUsFragment) top(home);
        clickRow(about.recyclerView, home.getString(R.string.text_overview));
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WebDialogFragment));
        // Title and content are read from static fields of WebDialogFragment rather than from the
        // shown dialog.
        assertEquals("Overview", WebDialogFragment.title);
        assertTrue(WebDialogFragment.htmlContent.contains("Earn points on every card spend"));
        // The page key is sent in the request body as url, in lower case.
        assertEquals("overview", server.lastRequest("V2/StaticContent/").json().get("url").getAsString());
    }

    @Test
    public void languageChoiceIsSavedAndShown() throws Exception {
        HomeActivity home = home();
        AccountFragment account = account(home);
        clickRow(account.recyclerView, home.getString(R.string.text_change_language));
        LanguageChangeDialog dialog = (LanguageChangeDialog) account.getChildFragmentManager().findFragmentByTag("");
        ((RadioButton) dialog.rgChooseLanguage.getChildAt(1)).performClick();
        dialog.buttonChangeLanguage.performClick();
        settle();
        assertEquals("hi", CommonPreference.getString("APP_LANGUAGE"));
        // The whole window is searched, so the home label and the account row must both have been
        // redrawn in the new language.
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(List.of("होम", "भाषा बदलें")));
    }

    @Test
    public void screenLockNeedsADeviceLock() throws Exception {
        signIn();
        HomeActivity home = home();
        clickRow(account(home).recyclerView, home.getString(R.string.text_screen_lock));
        FingerprintLockFragment lock = (FingerprintLockFragment) top(home);
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // With no device lock, the switch is turned back off and the preference stays false; once
        // authentication is possible, the same switch sets it.
        biometrics.setCanAuthenticate(false);
        lock.btnSwitch.setChecked(true);
        assertFalse(lock.btnSwitch.isChecked());
        assertFalse(CommonPreference.getBoolean("is_fingerprint_enabled"));

        biometrics.setCanAuthenticate(true);
        lock.btnSwitch.setChecked(true);
        assertTrue(CommonPreference.getBoolean("is_fingerprint_enabled"));
    }

    @Test
    public void screenLockIsAskedAtLaunch() throws Exception {
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        // The lock preference is written before the splash is built, so the launch finds it
        // enabled.
        new CommonPreference().saveBoolean("is_fingerprint_enabled", true);
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // No screen starts while the prompt is showing; the home screen starts only after a
        // successful authentication.
        assertTrue(startedScreens(splash).isEmpty());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        settle();
        assertEquals(List.of(HomeActivity.class.getName()), startedScreens(splash));
    }

    @Test
    public void downTimeShowsItsNoticeInsteadOfTheApp() throws Exception {
        JsonObject version = server.seed("core").getAsJsonObject("programConfiguration").getAsJsonObject("Version");
        // The seed object is edited in place, so the server's program configuration reply carries
        // the downtime flag and message.
        version.addProperty("IsDownTime", true);
        version.addProperty("Message", "Back at 6 am");
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // The notice appears as a dialog fragment only after the configuration reply, and settle()
        // then lets its view inflate.
        await(() -> splash.getSupportFragmentManager().findFragmentByTag("") instanceof DownTimeDialogFragment);
        settle();
        DownTimeDialogFragment notice = (DownTimeDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(texts(notice.getView()).contains("Back at 6 am"));
        // During downtime nothing is started, and closing the notice finishes the splash.
        assertTrue(startedScreens(splash).isEmpty());
        notice.getView().findViewById(R.id.tvClose).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void downTimeNoticeKeepsItsMessageOnARotation() throws Exception {
        JsonObject version = server.seed("core").getAsJsonObject("programConfiguration").getAsJsonObject("Version");
        version.addProperty("IsDownTime", true);
        version.addProperty("Message", "Back at 6 am");
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("") instanceof DownTimeDialogFragment);
        settle();
        // recreate() destroys and rebuilds the activity as a rotation would; the restored dialog
        // is then read as the first fragment of the new activity's manager.
        controller.recreate();
        DownTimeDialogFragment restored = (DownTimeDialogFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(texts(restored.getView()).contains("Back at 6 am"));
    }

    @Test
    public void programSwitchSignsOutAndLoadsTheProgramConfiguration() throws Exception {
        signIn();
        HomeActivity home = home();
        // Clearing the module configs first means a non-null value afterwards can only come from
        // the load that follows the switch.
        ProgramConfiguration.getInstance().setProgramModuleConfigs(null);
        AccountFragment account = account(home);
        clickRow(account.recyclerView, home.getString(R.string.title_program_dialog));
        // The debit option is picked in the program dialog, then confirmed.
        account.programDialog.findViewById(R.id.txt_debit).performClick();
        settle();
        confirm(home);
        await(() -> ProgramConfiguration.getInstance().getProgramModuleConfigs() != null);
        assertTrue(CommonPreference.getBoolean("is_dc_selected"));
        assertFalse(com.talletor.utility.Utils.isLoggedIn());
        assertNotNull(server.lastRequest("V2/Logout"));
    }
}
