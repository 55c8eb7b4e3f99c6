/*
 * Signs in on MemberActivity with a user id and password and checks the outcome. The seeded member
 * gets session data and a move to HomeActivity, a wrong password gets a toast and no session, and
 * an empty user id gets a field error with no login request. The activity's views are driven
 * directly rather than through MemberScreens.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.utility.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J1: sign in with user id and password. */
public class SignInTest extends ServerTest {

    @Test
    public void seededMemberSignsInAndGoesHome() {
        MemberActivity activity = SignedInMember.signIn();
        assertEquals(SignedInMember.ID, SessionManager.getApplicationData().uniqueCustomerId);
        assertEquals("Asha", SessionManager.getApplicationData().firstName);
        // A successful sign-in starts HomeActivity; the started intent is read back through
        // Robolectric.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.userID)).setText(SignedInMember.USER_ID);
        ((TextView) activity.findViewById(R.id.password)).setText("Wrong@1234");
        activity.findViewById(R.id.btn_login).performClick();
        await(() -> "Invalid user ID or password".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone is not enough; the app must also report no signed-in member.
        assertFalse(Utils.isLoggedIn());
    }

    @Test
    public void emptyUserIdIsNotSent() {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals(activity.getString(R.string.error_enter_user_id),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.inputUserID)).getError()));
        // The error is shown before anything is sent: the stub server holds no /Login request.
        assertEquals(null, server.lastRequest("/Login"));
    }
}
