package com.talletor.testing;

import android.widget.TextView;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.model.TokenResponse;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.utility.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * Signs the seeded member (stubs/server/data/stubserver/member.json) in through the app's own sign-in
 * screen: MemberActivity, user id and password, Login. Call it from a ServerTest.
 */
public final class SignedInMember {
    public static final String ID = "100001", USER_ID = "asha.rao", PASSWORD = "Asha@1234";

    /** Signs in and returns the sign-in screen (it has started HomeActivity, which is not built). */
    public static MemberActivity signIn() {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ServerTest.settle();
        ((TextView) activity.findViewById(R.id.userID)).setText(USER_ID);
        ((TextView) activity.findViewById(R.id.password)).setText(PASSWORD);
        activity.findViewById(R.id.btn_login).performClick();
        ServerTest.await(Utils::isLoggedIn);
        return activity;
    }

    /** Gives the app a member token of the seeded member from the stand-in, kept as signing in keeps it
     *  (the guest token dropped); the session's details are the caller's. */
    public static void token(StandInServer server) {
        Gson gson = new Gson();
        NetworkPreference.initialize(RuntimeEnvironment.getApplication());
        TokenOperator.saveTokens(gson.fromJson(gson.toJson(server.tokens().issueMember(ID)), TokenResponse.class));
    }
}
