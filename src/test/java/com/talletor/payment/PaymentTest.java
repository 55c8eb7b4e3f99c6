/*
 * Drives the whole payment flow against the test server: book() signs a member in, fills a 199
 * mobile recharge and continues, which starts PaymentActivity. The tests then pay on points
 * through the OTP sheet, pay by card through the gateway form, or cancel a confirmed order, and
 * check the status text, the body sent to /V2/Payment, the server's ledger balance for the member,
 * and which activity starts next. Before each test, freshPaymentState clears the process-wide
 * payment state, so the pay screen fetches its configuration from the server.
 */
package com.talletor.payment;

import static com.talletor.payment.PayTests.inDialog;
import static com.talletor.payment.PayTests.type;
import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.activity.HomeActivity;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.CashConfirmDialogFragment;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.payment.fragments.PaymentStatusFragment;
import com.talletor.payment.fragments.UserReviewDialogFragment;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.fragment.MobileRechargeFragment;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Payment jobs, reached from a feature's booking: a mobile recharge handed to PaymentUtil.proceedPayment. */
public class PaymentTest extends ServerTest {

    @Before
    public void freshPaymentState() {
        PayTests.freshPaymentState();
    }

    /** A 199 recharge booked and handed to payment; the pay screen it opens. */
    private PaymentActivity booking() {
        book();
        return PayTests.paymentScreen();
    }

    /** Books the 199 recharge; the pay screen is the activity started next. */
    private void book() {
        // started() takes the next activity that was started, here the recharge screen that the
        // launch opens for the signed-in member.
        RedemptionOptionsList.launchMobileRecharge(SignedInMember.signIn());
        RechargeBaseActivity screen = started(RechargeBaseActivity.class);
        MobileRechargeFragment mobile = PayTests.find(screen, MobileRechargeFragment.class);
        type(mobile.etMobileNumber, "9876501234");
        click(row(inDialog(R.id.recyclerViewOperatorList), 0).findViewById(R.id.tvOperatorItem));
        // inDialog is called again for the second click, so the click reaches row 0 of whichever
        // dialog is latest at that point, whether the first click left the same list or opened
        // another.
        click(row(inDialog(R.id.recyclerViewOperatorList), 0).findViewById(R.id.tvOperatorItem));
        // The amount is typed with the rupee prefix, as the field shows it.
        type(mobile.etAmount, screen.getString(R.string.rupee_item) + " 199");
        mobile.cbTnC.setChecked(true);
        click(mobile.getView().findViewById(R.id.customButtonContinue));
    }

    private static PaymentFragment payment(PaymentActivity pay) {
        return (PaymentFragment) PayTests.shown(pay, R.id.fragmentContainer);
    }

    private static String status(PaymentActivity pay) {
        return ((TextView) pay.findViewById(R.id.textPrimary)).getText().toString();
    }

    private JsonObject order() {
        // The JSON body of the last /V2/Payment request, which is the order that payment sent.
        return server.lastRequest("/V2/Payment").json();
    }

    /** Unticks "use my points" and fills a valid card. */
    private static void payByCard(PaymentActivity pay) {
        PaymentFragment f = payment(pay);
        // With the points box unticked, the whole 199 falls to the card, so the card fields must
        // be filled before paying.
        f.cbIsPointPayment.setChecked(false);
        type(f.etCardNo, "4111111111111111");
        type(f.etCardHolder, "Asha Rao");
        type(f.autoTextExpiryMonth, "12");
        type(f.autoTextExpiryYear, "2030");
        type(f.etCvvNo, "123");
    }

    @Test
    public void theOrderIsPaidWithPointsAndRated() {
        PaymentActivity pay = booking();
        // The member's balance covers the order, so the whole 199 goes on points.
        PayTests.payWithOtp(pay, server);
        assertEquals("Mobile recharge\ndone successfully!", status(pay));
        assertEquals(199.0, order().get("PayByPointAmount").getAsDouble(), 0);
        UserReviewDialogFragment review = PayTests.find(pay, UserReviewDialogFragment.class);
        // The average rating is sent as 3; the first Share click with an empty comment sets an
        // error on the TextInputLayout, which is the comment field's grandparent.
        click(review.rbAverage);
        click(review.btnShareFeedback);
        assertEquals(pay.getString(R.string.enter_your_feedback),
                ((TextInputLayout) review.etComment.getParent().getParent()).getError().toString());
        type(review.etComment, "Took a while");
        click(review.btnShareFeedback);
        // The feedback is read back as the first value the pay handler stored.
        JsonObject feedback = server.area(stubserver.PayHandler.class).feedback.values().iterator().next();
        assertEquals(3, feedback.get("Rating").getAsInt());
        assertEquals("Took a while", feedback.get("Comments").getAsString());
    }

    @Test
    public void theResultStaysOnARotationAndDoneGoesHomeOnce() {
        book();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, app.getNextStartedActivity()).setup();
        ServerTest.settle();
        PayTests.payWithOtp(controller.get(), server);
        // The queue of started activities is cleared after paying, so the check after recreate()
        // shows that rebuilding the screen starts nothing new and only shows the same result
        // again.
        app.clearNextStartedActivities();
        controller.recreate();
        ServerTest.settle();
        assertNull(app.getNextStartedActivity());
        PaymentActivity pay = controller.get();
        assertEquals("Mobile recharge\ndone successfully!", status(pay));
        click(PayTests.find(pay, PaymentStatusFragment.class).buttonDone);
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Destroying the activity after Done must not start a second HomeActivity.
        controller.pause().stop().destroy();
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void aWrongOtpIsRefusedAndTheThirdFailureSendsHome() {
        // Three wrong codes in a row: the first shows "Invalid OTP", and after the third a dialog
        // appears whose positive button (button1) sends the member home; a ledger still at 50000
        // shows that no points were taken.
        PaymentActivity pay = booking();
        click(pay.findViewById(R.id.btnProceed));
        PayTests.submitOtp(pay, "000000");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        PayTests.submitOtp(pay, "111111");
        PayTests.submitOtp(pay, "222222");
        click(inDialog(android.R.id.button1));
        started(HomeActivity.class);
        assertEquals(50000, server.ledger().balance(SignedInMember.ID));
    }

    @Test
    public void theOtpCanBeResentThreeTimesOnly() {
        PaymentActivity pay = booking();
        click(pay.findViewById(R.id.btnProceed));
        String first = server.otps().latest(PayTests.MOBILE);
        // The first send plus three resends makes 4 OTP requests; a fourth resend sends nothing
        // and shows the blocked message instead.
        for (int i = 0; i < 3; i++) click(PayTests.otpSheet(pay).getView().findViewById(R.id.tvResendOtp));
        assertEquals(4, countRequests("/SendOTP/PAYMENT/WEB/Anonymous"));
        click(PayTests.otpSheet(pay).getView().findViewById(R.id.tvResendOtp));
        assertEquals(4, countRequests("/SendOTP/PAYMENT/WEB/Anonymous"));
        assertEquals(pay.getString(R.string.otp_blocked_msg), ((TextView) inDialog(android.R.id.message)).getText().toString());
        assertTrue(!first.isEmpty());
    }

    private int countRequests(String suffix) {
        int n = 0;
        // Counts every request whose path ends with the suffix, so "/Confirm" also counts
        // "/Cash/Confirm" calls.
        for (stubserver.Call c : server.requests()) if (c.path().endsWith(suffix)) n++;
        return n;
    }

    @Test
    public void aCardShareGoesThroughTheGatewayWhichAnswersUnpaid() {
        PaymentActivity pay = booking();
        payByCard(pay);
        PayTests.payWithOtp(pay, server);
        // The order carries the whole 199 as the card share and goes to the gateway form.
        assertEquals(199.0, order().get("PayByCardAmount").getAsDouble(), 0);
        gatewayRedirect(pay, PaymentUtil.getCpgSuccessUrl());
        assertEquals("The card payment was not completed", ShadowToast.getTextOfLatestToast());
        started(HomeActivity.class);
        // Subtracting the "/Cash/Confirm" count leaves only plain confirm calls, which must be 0
        // here since the gateway answered unpaid; the ledger stays at 50000.
        assertEquals(0, countRequests("/Confirm") - countRequests("/Cash/Confirm"));
        assertEquals(50000, server.ledger().balance(SignedInMember.ID));
    }

    @Test
    public void aCardSharePaidAtTheGatewayConfirmsTheOrder() {
        // The gateway is set to report the card share as paid, so the same redirect now confirms
        // the order.
        server.gateway().setPaidForTest(true);
        PaymentActivity pay = booking();
        payByCard(pay);
        PayTests.payWithOtp(pay, server);
        gatewayRedirect(pay, PaymentUtil.getCpgSuccessUrl());
        assertEquals("Mobile recharge\ndone successfully!", status(pay));
    }

    /** Plays the gateway's redirect in the form dialog (Robolectric's WebView runs no pages). */
    private static void gatewayRedirect(PaymentActivity pay, String url) {
        CashConfirmDialogFragment form = (CashConfirmDialogFragment) pay.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(form);
        WebView web = form.webView;
        // The client's onPageFinished is called with the URL, as the form's page load would call
        // it.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        ServerTest.settle();
    }

    @Test
    public void aConfirmedOrderCanBeCancelledAndThePointsComeBack() {
        PaymentActivity pay = booking();
        PayTests.payWithOtp(pay, server);
        // The 199 order takes 796 points (4 × 199) from the ledger, and the cancel call below must
        // put all of them back.
        assertEquals(50000 - 796, server.ledger().balance(SignedInMember.ID));
        String orderId = order().get("OrderId").getAsString();
        HashMap<String, String> headers = PaymentUtil.getModuleHeaders("99aff46f-bdfa-11e7-8376-00155d0a0867");
        new PaymentApis(pay).cancelOrder(orderId, "Q5001", "CX1", headers);
        ServerTest.settle();
        // The cancel answer appears as a dialog whose message is the
        // booking_cancelled_successfully text.
        assertEquals(pay.getString(R.string.booking_cancelled_successfully), ((TextView) inDialog(android.R.id.message)).getText().toString());
        assertEquals(50000, server.ledger().balance(SignedInMember.ID));
    }
}
