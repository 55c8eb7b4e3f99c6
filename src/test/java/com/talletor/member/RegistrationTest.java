/*
 * Opens the sign-up screen of MemberActivity before each test and drives card registration against
 * the stub server. A card and mobile are submitted, and the card decides what follows: an OTP
 * screen, a missing-details form or an already-registered dialog; typing a number outside the BIN
 * list brings an invalid-card dialog. From the OTP screen the flow goes to user name, then
 * password, and ends on sign-in. Other tests cover an OTP filled from an SMS consent result, field
 * errors clearing, and registration ending on the third wrong OTP.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.centrewardz.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.fragments.CreatePasswordFragment;
import com.talletor.member.fragments.CreateUserNameFragment;
import com.talletor.member.fragments.MissingQueueFragment;
import com.talletor.member.fragments.OtpFragmentSignUp;
import com.talletor.member.fragments.SignInFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J2-J6: register with a card number (BIN check), the registration OTP, user name, password, missing details. */
public class RegistrationTest extends MemberScreens {
    /**
     * A card and mobile the stub server takes as new, so submitting them reaches the OTP screen.
     */
    private static final String RAVI_CARD = "5242420000005678", RAVI_MOBILE = "9811122233";

    @Before
    public void openSignUp() {
        activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        settle();
        click(R.id.text_sign_up);
        // Tests start only after the stub server has recorded a request under /Wrap/G/ and
        // settle() has run again.
        await(() -> server.lastRequest("/Wrap/G/") != null);
        settle();
    }

    private void submitCard(String card, String mobile) {
        type(R.id.etCardNo, card);
        type(R.id.etMobileNo, mobile);
        click(R.id.buttonSubmit);
    }

    private void reachOtp() {
        submitCard(RAVI_CARD, RAVI_MOBILE);
        // Both the screen and an OTP recorded for the mobile are awaited, so tests can read the
        // code straight away.
        await(() -> top() instanceof OtpFragmentSignUp && server.otps().latest(RAVI_MOBILE) != null);
    }

    @Test
    public void cardRegistrationSendsAnOtp() {
        reachOtp();
        assertNotNull(server.lastRequest("/Register/CreateProfile"));
    }

    @Test
    public void arrivingOtpSmsFillsTheOtpScreen() {
        // Play services sends the broadcast holding SEND_PERMISSION; here the sender is the app.
        shadowOf(activity.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // The first broadcast arrives before the OTP screen exists, the second once it is on top.
        activity.sendBroadcast(smsRetrieved());
        settle();
        reachOtp();
        activity.sendBroadcast(smsRetrieved());
        settle();
        // The consent intent the app starts for a result is taken back and answered with RESULT_OK
        // and an SMS text.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is 482913"));
        // From the text "Your OTP is 482913" only the code "482913" may land in the OTP field.
        assertEquals("482913", ((TextView) view(R.id.etOtp)).getText().toString());
    }

    private static Intent smsRetrieved() {
        // Status RESULT_SUCCESS plus a consent intent is the broadcast form that leads the app to
        // start the consent activity.
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("consent"));
    }

    @Test
    public void registrationOtpOpensUserName() {
        reachOtp();
        type(R.id.etOtp, server.otps().latest(RAVI_MOBILE));
        click(R.id.buttonContinue);
        await(() -> top() instanceof CreateUserNameFragment);
    }

    @Test
    public void newUserNameAndPasswordActivateTheMember() {
        reachOtp();
        type(R.id.etOtp, server.otps().latest(RAVI_MOBILE));
        click(R.id.buttonContinue);
        await(() -> top() instanceof CreateUserNameFragment);
        type(R.id.etUserId, "asha.rao");
        // "asha.rao" is taken by an existing member, so the unavailable label shows; "ravi.kumar"
        // is free and shows the available label.
        await(() -> view(R.id.textUsernameUnavailable).getVisibility() == View.VISIBLE);
        type(R.id.etUserId, "ravi.kumar");
        await(() -> view(R.id.textUsernameAvailable).getVisibility() == View.VISIBLE);
        click(R.id.buttonContinue);
        await(() -> top() instanceof CreatePasswordFragment);
        type(R.id.etPassword, "ravipassword");
        type(R.id.etConfirmPassword, "ravipassword");
        click(R.id.btnContinue);
        // A password of letters only is refused without contacting the server: no ActivateMember
        // request is recorded.
        assertEquals(null, server.lastRequest("/Register/ActivateMember"));
        type(R.id.etPassword, "Ravi@1234");
        type(R.id.etConfirmPassword, "Ravi@1234");
        click(R.id.btnContinue);
        await(() -> top() instanceof SignInFragment);
        // The member is found by the chosen user name and must hold the accepted password.
        assertEquals("Ravi@1234", server.area(stubserver.MemberHandler.class).byUserName("ravi.kumar").password);
    }

    @Test
    public void cardOutsideTheBinListIsRefused() {
        // Only six digits are typed and nothing is submitted; the BIN check runs while typing,
        // shows the invalid-card dialog and empties the field.
        type(R.id.etCardNo, "400000");
        settle();
        assertEquals(activity.getString(R.string.error_invalid_card_no), dialogMessage());
        assertEquals("", ((TextView) view(R.id.etCardNo)).getText().toString());
    }

    @Test
    public void unknownCardLeadsToTheMissingDetailsTicket() {
        // This card is unknown, so the missing-details form opens instead of the OTP screen.
        submitCard("4111110000005555", "9800000001");
        await(() -> top() instanceof MissingQueueFragment);
        type(R.id.etFirstName, "Anil");
        type(R.id.etLastName, "Das");
        type(R.id.etEmailId, "anil.das@mail.example");
        type(R.id.etMobileNo, "9800000001");
        click(R.id.buttonSubmit);
        await(() -> dialogMessage() != null);
        // The stub server files the submitted details as a ticket under "MQ100001".
        assertTrue(server.area(stubserver.MemberHandler.class).tickets.containsKey("MQ100001"));
    }

    @Test
    public void fieldErrorIsClearedOnceTheFieldIsFixed() {
        submitCard("4111110000005555", "9800000001");
        await(() -> top() instanceof MissingQueueFragment);
        click(R.id.buttonSubmit);
        // With every field empty, the first-name error is the one shown.
        assertEquals(activity.getString(R.string.error_invalid_first_name), error(R.id.tilFirstName));
        type(R.id.etFirstName, "Anil");
        click(R.id.buttonSubmit);
        assertEquals(activity.getString(R.string.error_invalid_email), error(R.id.tilEmailId));
        // Once the first name is filled, the next submit moves the error to the email field and
        // clears the first-name error, which error() reads as "null".
        assertEquals("null", error(R.id.tilFirstName));
    }

    @Test
    public void registeredCardIsToldToSignIn() {
        // This card and mobile belong to the seeded member.
        submitCard("4111110000001234", "9876543210");
        await(() -> dialogMessage() != null);
        assertEquals("You are already registered. Please sign in.", dialogMessage());
    }

    @Test
    public void thirdWrongOtpEndsTheRegistration() {
        reachOtp();
        for (int i = 0; i < 3; i++) {
            // Each try types a code that differs from the latest one sent: "000000", or "111111"
            // when the sent code is "000000".
            type(R.id.etOtp, "000000".equals(server.otps().latest(RAVI_MOBILE)) ? "111111" : "000000");
            click(R.id.buttonContinue);
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        await(() -> dialogMessage() != null);
        // The third miss ends the registration with the invalid-OTP dialog.
        assertEquals(activity.getString(R.string.invalid_otp_try), dialogMessage());
    }
}
