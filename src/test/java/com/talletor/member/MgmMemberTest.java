/*
 * Starts MgmMemberActivity fresh before each test and walks its flow from the user name entered.
 * The screen that follows decides the path: sign-in for a known user, sign-up for an unknown one,
 * and create-password for the forgot-password and new-user OTP steps. OTPs are read from the stub
 * server by mobile, and results are checked as stored users, session data, toasts or refusal text
 * on screen. refused() steps through each field's empty check in order.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.centrewardz.R;
import com.talletor.mgmmember.activities.MgmMemberActivity;
import com.talletor.mgmmember.fragments.MgmCreatePasswordFragment;
import com.talletor.mgmmember.fragments.MgmSignInFragment;
import com.talletor.mgmmember.fragments.MgmSignUpFragment;
import com.talletor.testing.Ui;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.MemberHandler;

/** J13-J16 from MgmMemberActivity (as the host would start it): check user, sign in, forgot password, sign up. */
public class MgmMemberTest extends MemberScreens {
    /**
     * The email names a user the stub server already holds; the mobile is where that user's OTPs
     * are sent.
     */
    private static final String MEERA = "meera@mail.example", MEERA_MOBILE = "9833344455";

    @Before
    public void openMgm() {
        // setup() takes the activity through create, start and resume before any typing.
        activity = Robolectric.buildActivity(MgmMemberActivity.class).setup().get();
        settle();
    }

    private void enterUser(String user) {
        type(R.id.et_username, user);
        click(R.id.btn_next);
    }

    /** Taps the screen's button; the message shows under the refused field. */
    private void refused(int message) {
        click(R.id.btn_next);
        // The message is searched among all texts of the top screen, so it passes wherever the
        // field shows its error.
        assertTrue(Ui.texts(top().getView()).contains(activity.getString(message)));
    }

    @Test
    public void knownUserSignsIn() {
        enterUser(MEERA);
        // A known email moves to the sign-in screen; an unknown user, by mobile or by email, moves
        // to sign-up instead.
        await(() -> top() instanceof MgmSignInFragment);
        type(R.id.et_password, "Meera@1234");
        click(R.id.btn_next);
        await(Utils::isLoggedIn);
        assertEquals("E500001", SessionManager.getApplicationData().uniqueCustomerId);
    }

    @Test
    public void wrongPasswordIsRefused() {
        enterUser(MEERA);
        await(() -> top() instanceof MgmSignInFragment);
        // Tapping with the password still empty gives the enter-password message before any
        // request is sent with a wrong one.
        refused(R.string.error_enter_password);
        type(R.id.et_password, "Wrong@1234");
        click(R.id.btn_next);
        await(() -> "Invalid user ID or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgottenPasswordIsChangedWithTheOtp() {
        enterUser(MEERA);
        await(() -> top() instanceof MgmSignInFragment);
        click(R.id.txt_forgot_password);
        await(() -> top() instanceof MgmCreatePasswordFragment);
        // The OTP goes to the stored mobile, not to the email typed as user name.
        type(R.id.et_otp, server.otps().latest(MEERA_MOBILE));
        type(R.id.et_enter_password, "Meera@5678");
        type(R.id.et_confirm_password, "Meera@5678");
        click(R.id.btn_next);
        await(() -> "Meera@5678".equals(server.area(MemberHandler.class).mgmUser(MEERA).password));
    }

    /** The new user's email and names on the sign-up screen. */
    private void fillNewUser() {
        type(R.id.et_email, "kiran@mail.example");
        type(R.id.et_first_name, "Kiran");
        type(R.id.et_last_name, "Rao");
    }

    /** The OTP sent to the new user's mobile and a password, up to the sign-in screen. */
    private void createPasswordWithTheOtp() {
        await(() -> top() instanceof MgmCreatePasswordFragment);
        // The new user's OTP is looked up by the mobile typed on the first screen.
        type(R.id.et_otp, server.otps().latest("9844455566"));
        type(R.id.et_enter_password, "Kiran@1234");
        type(R.id.et_confirm_password, "Kiran@1234");
        click(R.id.btn_next);
        await(() -> top() instanceof MgmSignInFragment);
    }

    @Test
    public void newUserSignsUpWithTheOtp() {
        enterUser("9844455566");
        await(() -> top() instanceof MgmSignUpFragment);
        fillNewUser();
        click(R.id.btn_next);
        createPasswordWithTheOtp();
        assertNotNull(server.area(MemberHandler.class).mgmUser("kiran@mail.example"));
    }

    @Test
    public void spacesAroundTheUserNameAreNotCarriedIntoSignUp() {
        enterUser(" 9844455566 ");
        await(() -> top() instanceof MgmSignUpFragment);
        // The typed " 9844455566 " must reach the sign-up mobile field as "9844455566".
        assertEquals("9844455566", ((TextView) view(R.id.et_mobile)).getText().toString());
    }

    @Test
    public void fieldsEditedWhileTheOtpIsPendingAreNotRegistered() {
        enterUser("9844455566");
        await(() -> top() instanceof MgmSignUpFragment);
        fillNewUser();
        // The tap uses performClick on the view, not click(), and the email is cleared right
        // after, before any wait; the user must still be registered under the email typed before
        // the tap.
        view(R.id.btn_next).performClick();
        type(R.id.et_email, "");
        createPasswordWithTheOtp();
        assertNotNull(server.area(MemberHandler.class).mgmUser("kiran@mail.example"));
    }

    @Test
    public void emptyFieldsAreRefusedOnTheWayToSignUp() {
        // Each refused() taps with the next field still empty, so the messages come in order: user
        // name, mobile, first name, last name, then OTP and confirm password.
        refused(R.string.mgm_enter_email_mobile);
        // An email rather than a mobile is entered, which leaves the mobile to be filled on the
        // sign-up screen.
        enterUser("kiran@mail.example");
        await(() -> top() instanceof MgmSignUpFragment);
        refused(R.string.blank_mobile_no_msg);
        type(R.id.et_mobile, "9844455566");
        refused(R.string.error_first_name);
        type(R.id.et_first_name, "Kiran");
        refused(R.string.error_last_name);
        type(R.id.et_last_name, "Rao");
        click(R.id.btn_next);
        await(() -> top() instanceof MgmCreatePasswordFragment);
        refused(R.string.error_otp_number_empty);
        type(R.id.et_otp, server.otps().latest("9844455566"));
        type(R.id.et_enter_password, "Kiran@1234");
        refused(R.string.error_enter_confirm_password);
    }
}
