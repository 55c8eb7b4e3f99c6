package com.talletor.merchandise;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.talletor.common.model.ApplicationDataModel;
import com.talletor.member.SessionManager;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.testing.Ui;

import org.robolectric.Robolectric;

import stubserver.StandInServer;

/** Helpers shared by the shop area's tests (merchandise, compare & buy, gift vouchers, golf, elite offers). */
public final class ShopTests {
    public static final String MEMBER = SignedInMember.ID;
    private static StandInServer server;

    private ShopTests() {
    }

    /** The seeded member 100001 signed in: a member token from the stand-in and a logged-in session with
     *  contact details (as the sign-in screen leaves it). */
    public static void signIn(StandInServer server) {
        ShopTests.server = server;
        SignedInMember.token(server);
        ApplicationDataModel data = SessionManager.getInstance().getApplicationData();
        data.setLogedin(true);
        data.uniqueCustomerId = MEMBER;
        data.setPrefix("Mr");
        data.firstName = "Asha";
        data.lastName = "Rao";
        data.setEmail("asha.rao@mail.example");
        data.setMobile("9876543210");
        SessionManager.getInstance().saveApplicationData(data);
    }

    /** An activity to launch the app's screens from (as a home tile does). */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs what the app's launcher call started: the next started activity, created and resumed. */
    public static <T extends Activity> T startedActivity(Class<T> type) {
        T activity = Ui.started(type);
        quiet();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        quiet();
    }

    /** Taps the row at a position of an expandable list (a group opens or closes, a child is chosen). */
    public static void tap(ExpandableListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        quiet();
    }

    /** Lets the app settle until no new request has reached the stand-in for a whole round. */
    public static void quiet() {
        int seen = -1;
        for (int i = 0; i < 20 && (server == null || server.requests().size() != seen); i++) {
            seen = server == null ? 0 : server.requests().size();
            ServerTest.settle();
        }
    }
}
