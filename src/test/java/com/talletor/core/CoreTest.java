/*
 * Shared base for the core UI tests: it puts a signed-in session in place, launches the app, and
 * offers helpers that find fragments, tap list rows and dialogs, and read which activities were
 * started. signIn writes both the server token and the local session, and a test that calls it
 * after home() still sees the change on its next tap. Most helpers call settle() after a click, so
 * the next lookup finds the fragments and views that the click produced.
 */
package com.talletor.core;

import static com.talletor.testing.Ui.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.HomeFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.member.SessionManager;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;

import java.util.ArrayList;
import java.util.List;

/** Core tests: a member of the seed (Asha Rao, 50,000 points) signed in as the sign-in screen leaves the session. */
public abstract class CoreTest extends ServerTest {
    protected static final String MEMBER = SignedInMember.ID;

    protected void signIn() {
        // Registers the member's token with the stub server first, then saves session data whose
        // customer id is the same MEMBER id that server-side checks use.
        SignedInMember.token(server);
        ApplicationDataModel data = new Gson().fromJson("{\"uniqueCustomerId\":\"" + MEMBER + "\",\"firstName\":\"Asha\",\"lastName\":\"Rao\","
                + "\"UserName\":\"asha.rao\"}", ApplicationDataModel.class);
        // The flag is set separately because the JSON above does not carry it.
        data.setLogedin(true);
        SessionManager.getInstance().saveApplicationData(data);
    }

    /** The app launched from its launcher icon, settled on the screen the splash opens. */
    protected HomeActivity home() throws Exception {
        return (HomeActivity) StartExample.launch(this);
    }

    /** Opens the home screen's Account tab and returns it. */
    protected com.talletor.common.fragments.AccountFragment account(HomeActivity home) {
        // Index 4 is the Account page of the home pager; the fragment is looked up among the pager
        // host's child fragments, not the activity's.
        selectTab(home, 4);
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(com.centrewardz.R.id.containerBase).getChildFragmentManager().getFragments())
            if (f instanceof com.talletor.common.fragments.AccountFragment) return (com.talletor.common.fragments.AccountFragment) f;
        throw new AssertionError("no account tab");
    }

    /** Taps the first (yes) button of the confirmation dialog on top. */
    protected static void confirm(FragmentActivity activity) {
        com.talletor.common.fragments.ConfirmationDialogFragment dialog =
                (com.talletor.common.fragments.ConfirmationDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // settle() lets whatever the confirmation starts finish before the caller looks for its
        // result.
        dialog.firstButton.performClick();
        settle();
    }

    protected static void selectTab(HomeActivity home, int index) {
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(com.centrewardz.R.id.containerBase);
        fragment.viewPager.setCurrentItem(index);
        settle();
    }

    protected static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the activity's manager is taken as the screen on top; an empty list
        // throws IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class names of the activities it started (permission requests and the like left out). */
    protected static List<String> startedScreens(Activity activity) {
        List<String> screens = new ArrayList<>();
        // Drains Robolectric's queue of started intents, so a second call sees only activities
        // started after the first; intents without a component are skipped.
        for (Intent i; (i = nextStarted(activity)) != null; )
            if (i.getComponent() != null) screens.add(i.getComponent().getClassName());
        return screens;
    }

    /** Clicks the row of a RecyclerView whose texts contain text. */
    protected static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently laid out are searched, so a row scrolled off screen is reported
            // as missing.
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    protected static TextView findText(View root, String text) {
        // Depth-first: the first TextView in child order whose text equals the given string
        // exactly is returned, or null when none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
