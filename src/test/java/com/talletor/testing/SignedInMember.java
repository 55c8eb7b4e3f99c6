package com.talletor.testing;

import android.widget.TextView;

import com.centrewardz.R;
import com.talletor.member.activities.MemberActivity;
import com.talletor.utility.Utils;

import org.robolectric.Robolectric;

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
}
