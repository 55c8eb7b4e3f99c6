package com.talletor.merchandise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.common.model.ApplicationDataModel;
import com.talletor.member.SessionManager;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.testing.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StandInServer;

/** Helpers shared by the shop area's tests (merchandise, compare & buy, gift vouchers, golf, elite offers). */
public final class ShopTests {
    public static final String MEMBER = "100001";
    private static StandInServer server;

    private ShopTests() {
    }

    /** The seeded member 100001 signed in: a member token from the stand-in and a logged-in session with
     *  contact details (as the sign-in screen leaves it). */
    public static void signIn(StandInServer server) {
        ShopTests.server = server;
        NetworkPreference.initialize2(RuntimeEnvironment.getApplication());
        Map<String, Object> token = server.tokens().issueMember(MEMBER);
        NetworkPreference.getInstance().preferences.edit().remove("guest_token")
                .putString("member_token", (String) token.get("accessToken"))
                .putString("refresh_token", (String) token.get("refreshToken")).commit();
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
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        quiet();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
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

    /** Texts of every shown TextView under the root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The item view at a position of a RecyclerView (laid out first). */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount() + " lm=" + rv.getLayoutManager() + " vis=" + rv.getVisibility() + " h=" + rv.getMeasuredHeight() + " children=" + rv.getChildCount() + " attached=" + rv.isAttachedToWindow());
        return holder.itemView;
    }
}
