/*
 * Starts MemberActivity fresh before each test and runs the recovery paths: looking up the
 * membership number by mobile to prefill sign-up, sending the user id after card, mobile and OTP,
 * and resetting the password with its OTP. Each path reaches its OTP screen, reads the code the
 * stub server sent to the mobile, and checks the prefilled field, the dialog message or the stored
 * password. Other tests check a mobile edited while the lookup is pending, the password policy
 * while typing, and the limit on resending the OTP.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.centrewardz.R;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.fragments.CustomerIdTabFragment;
import com.talletor.member.fragments.ForgotOTPFragment;
import com.talletor.member.fragments.MembershipOtpFragment;
import com.talletor.member.fragments.ResetPasswordFragment;
import com.talletor.member.fragments.SignInFragment;
import com.talletor.member.fragments.SignUpFragment;
import com.talletor.testing.SignedInMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.MemberHandler;

/** J7-J9: membership number by mobile, forgot user id, forgot and reset password (each with its OTP). */
public class RecoveryTest extends MemberScreens {
    private static final String ASHA_MOBILE = "9876543210", RAVI_MOBILE = "9811122233";

    @Before
    public void openSignIn() {
        activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        settle();
    }

    @Test
    public void membershipNumberByMobilePrefillsSignUp() {
        // The membership-number lookup is reached from the sign-up screen, so the sign-up link
        // comes first.
        click(R.id.text_sign_up);
        click(R.id.tvMembershipNo);
        type(R.id.etMobileNo, RAVI_MOBILE);
        click(R.id.buttonContinue);
        await(() -> top() instanceof MembershipOtpFragment);
        type(R.id.etOtp, server.otps().latest(RAVI_MOBILE));
        click(R.id.buttonContinue);
        // The sign-up screen is awaited with arguments, the form the lookup result opens it in,
        // and settled before the field is read.
        await(() -> top() instanceof SignUpFragment && top().getArguments() != null);
        settle();
        // The membership number found for that mobile fills the customer-id field.
        assertEquals("100002", ((TextView) view(R.id.etCustomerId)).getText().toString());
    }

    @Test
    public void numberEditedWhileTheLookupIsPendingIsNotPrefilled() {
        click(R.id.text_sign_up);
        click(R.id.tvMembershipNo);
        type(R.id.etMobileNo, RAVI_MOBILE);
        // The tap uses performClick and the mobile is changed at once, before anything waits, so
        // the lookup and its OTP stay tied to the first number.
        view(R.id.buttonContinue).performClick();
        type(R.id.etMobileNo, ASHA_MOBILE);
        await(() -> top() instanceof MembershipOtpFragment);
        type(R.id.etOtp, server.otps().latest(RAVI_MOBILE));
        click(R.id.buttonContinue);
        await(() -> top() instanceof SignUpFragment && top().getArguments() != null);
        settle();
        // The mobile field sits on a CustomerIdTabFragment among the sign-up screen's child
        // fragments, not on the top screen itself.
        CustomerIdTabFragment tab = (CustomerIdTabFragment) top().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerIdTabFragment).findFirst().get();
        // The tab must show the number sent with the tap, not the one typed after it.
        assertEquals(RAVI_MOBILE, tab.etMobileNo.getText().toString());
    }

    @Test
    public void forgotUserIdIsSentAfterTheOtp() {
        click(R.id.forgetuserid);
        type(R.id.etCardNo, "4111110000001234");
        type(R.id.etMobileNo, ASHA_MOBILE);
        click(R.id.button_submit);
        await(() -> top() instanceof ForgotOTPFragment);
        type(R.id.edtEnterOTP, server.otps().latest(ASHA_MOBILE));
        click(R.id.btn_verify_otp);
        // The message is awaited because the dialog appears only once the verify request answers.
        await(() -> dialogMessage() != null);
        assertEquals(activity.getString(R.string.message_user_id_sent), dialogMessage());
    }

    /** Forgot password, with the member's user id and mobile, up to the reset screen. */
    private void openResetPassword() {
        click(R.id.forgetpswd);
        type(R.id.registerUserID, SignedInMember.USER_ID);
        type(R.id.registermobileNumber, ASHA_MOBILE);
        click(R.id.btn_submit);
        // The test goes on only once the reset screen is on top after submitting the user id and
        // mobile.
        await(() -> top() instanceof ResetPasswordFragment);
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() {
        openResetPassword();
        type(R.id.edtEnterOTP, server.otps().latest(ASHA_MOBILE));
        type(R.id.edtNewPassword, "Asha@5678");
        type(R.id.edtConfirmPassword, "Asha@5678");
        click(R.id.btn_update);
        // After the update the flow returns to sign-in, and the stub server's record must hold the
        // new password.
        await(() -> top() instanceof SignInFragment);
        assertEquals("Asha@5678", server.area(MemberHandler.class).member(SignedInMember.ID).password);
    }

    @Test
    public void newPasswordIsCheckedAgainstThePolicyFromTheFirstCharacters() {
        openResetPassword();
        // Only the new password is typed, with no submit tap, so the policy error must appear
        // while typing; four letters already fail it.
        type(R.id.edtNewPassword, "Asha");
        assertEquals(activity.getString(R.string.alpha_numeric_special_char_password_policy), error(R.id.inputNewPassword));
    }

    @Test
    public void resendingTheOtpIsLimitedToThree() {
        click(R.id.forgetuserid);
        type(R.id.etCardNo, "4111110000001234");
        type(R.id.etMobileNo, ASHA_MOBILE);
        click(R.id.button_submit);
        await(() -> top() instanceof ForgotOTPFragment);
        for (int i = 1; i <= 3; i++) {
            // A copy of i is needed because the lambda may only capture an effectively final
            // variable.
            final int sent = i;
            click(R.id.text_resend_otp);
            // Each resend is awaited until the stub server has recorded exactly that many
            // ResendOtp requests, so the third is in before the fourth tap.
            await(() -> server.requests().stream().filter(c -> c.path().endsWith("/ResendOtp")).count() == sent);
        }
        click(R.id.text_resend_otp);
        // The fourth tap is checked at once, with no wait, for the blocked-OTP dialog.
        assertEquals(activity.getString(R.string.otp_blocked_msg), dialogMessage());
    }
}
