/*
 * Drives the mobile and DTH recharge screens end to end against the test server. The mobile() and
 * dth() helpers launch a flow from the home tile as the signed-in member, run the started
 * RechargeBaseActivity through a controller, and fill the fragment's fields. Continue then leads
 * to the payment screen, where PayTests completes the OTP step. Assertions check the status text,
 * the member's ledger balance, and the requests the server recorded. Some tests tap Continue with
 * performClick and no settling, so they can act while a request is still pending.
 */
package com.talletor.recharge;

import static com.talletor.payment.PayTests.inDialog;
import static com.talletor.payment.PayTests.type;
import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.payment.PayTests;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.fragment.DTHRechargeFragment;
import com.talletor.recharge.fragment.MobileRechargeFragment;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;

import stubserver.PayHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.Fragment;

public class RechargeTest extends ServerTest {

    @Before
    public void freshPaymentState() {
        PayTests.freshPaymentState();
    }
    /**
     * Set by mobile() or dth() through startedScreen. page() and the rupee string lookups read it,
     * so one of those helpers must run first in each test.
     */
    private RechargeBaseActivity screen;
    private ActivityController<RechargeBaseActivity> controller;

    /** The recharge screen the app started, run by a controller so that the test can close it. */
    private RechargeBaseActivity startedScreen() {
        // Uses the intent the launch call queued, so the screen gets the extras the app set. The
        // assert fails early if some other activity was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeBaseActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(RechargeBaseActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Continue tapped; the screen is closed before the request id arrives, and no payment starts. */
    private void continueAndLeave(View button) {
        // While the lock is held, the request is recorded but not answered. The test waits for it
        // to appear and then destroys the screen, so the request id can only arrive after the
        // activity is gone.
        synchronized (server.area(PayHandler.class)) { // the request id's reply is held back
            button.performClick();
            await(() -> server.lastRequest("/Recharge/Request") != null);
            controller.pause().stop().destroy();
        }
        // Outside the lock the reply goes out, and a nonzero recorded status shows it was
        // answered. settle then lets the app handle that reply on the main looper.
        await(() -> server.lastRequest("/Recharge/Request").status() != 0);
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The test passes if nothing started, or if what started is not the payment screen. A
        // payment screen launched by the late reply fails it.
        assertTrue(next == null || !next.getComponent().getClassName().equals(PaymentActivity.class.getName()));
    }

    private <F extends Fragment> F page(Class<F> type) {
        return PayTests.find(screen, type);
    }

    /** Opens mobile recharge from the home tile, types the number and picks the first operator and circle. */
    private MobileRechargeFragment mobile(String number) {
        RedemptionOptionsList.launchMobileRecharge(SignedInMember.signIn());
        screen = startedScreen();
        MobileRechargeFragment mobile = page(MobileRechargeFragment.class);
        type(mobile.etMobileNumber, number);
        // The same lookup runs twice. The first click picks the operator. The next dialog has a
        // list with the same id, so the second click picks the circle, giving the "Airtel |
        // Mumbai" the first test expects.
        click(row(inDialog(R.id.recyclerViewOperatorList), 0).findViewById(R.id.tvOperatorItem));
        click(row(inDialog(R.id.recyclerViewOperatorList), 0).findViewById(R.id.tvOperatorItem));
        return mobile;
    }

    /** Opens DTH recharge from the home tile, picks the first operator, types the subscriber, 300 and ticks the terms. */
    private DTHRechargeFragment dth(String subscriber) {
        RedemptionOptionsList.launchDthRecharge(SignedInMember.signIn());
        screen = startedScreen();
        DTHRechargeFragment dth = page(DTHRechargeFragment.class);
        click(dth.etDthOperator);
        click(row(inDialog(R.id.recyclerViewOperatorList), 0).findViewById(R.id.tvOperatorItem));
        type(dth.etDthSubscriber, subscriber);
        // Amounts are typed the way the field shows them: the rupee string, a space, then the
        // number.
        type(dth.etDthAmount, screen.getString(R.string.rupee_item) + " 300");
        dth.cbTnC.setChecked(true);
        return dth;
    }

    /**
     * Types the amount in rupee format, ticks the terms and taps Continue through click, so
     * validation or the request has settled before the caller checks. Calling it again on the same
     * fragment replaces the amount.
     */
    private void amountAndContinue(MobileRechargeFragment mobile, String amount) {
        type(mobile.etAmount, screen.getString(R.string.rupee_item) + " " + amount);
        mobile.cbTnC.setChecked(true);
        click(mobile.getView().findViewById(R.id.customButtonContinue));
    }

    private static String statusText(PaymentActivity pay) {
        return ((TextView) pay.findViewById(R.id.textPrimary)).getText().toString();
    }

    @Test
    public void mobileRechargeIsPaidWithPoints() {
        MobileRechargeFragment mobile = mobile("9876501234");
        assertEquals("Airtel | Mumbai", mobile.etOperator.getText().toString());
        amountAndContinue(mobile, "199");
        PaymentActivity pay = PayTests.paymentScreen();
        PayTests.payWithOtp(pay, server);
        assertEquals("Mobile recharge\ndone successfully!", statusText(pay));
        // The seeded balance of 50000 drops by 796 points for the 199 recharge.
        assertEquals(50000 - 796, server.ledger().balance(SignedInMember.ID));
    }

    @Test
    public void aPlanFillsTheAmount() {
        MobileRechargeFragment mobile = mobile("9876501234");
        click(mobile.getView().findViewById(R.id.tvViewPlan));
        View plans = screen.findViewById(R.id.viewPlansPager);
        // Row 1 is the second plan. Tapping its card writes that plan's price, 719, into the
        // amount field in rupee format.
        click(row(plans.findViewById(R.id.recyclerViewRechargePlans), 1).findViewById(R.id.cardview_recharge_plan));
        assertEquals(screen.getString(R.string.rupee_item) + " 719", mobile.etAmount.getText().toString());
    }

    @Test
    public void amountOutsideTheOperatorLimitsIsRefused() {
        MobileRechargeFragment mobile = mobile("9876501234");
        amountAndContinue(mobile, "5");
        assertEquals("Amount must be at least 10", mobile.tilAmount.getError().toString());
        amountAndContinue(mobile, "6000");
        assertEquals("Amount must be at most 5000", mobile.tilAmount.getError().toString());
        // Neither refused amount sent a recharge request: 5 is below the minimum of 10, and 6000
        // is above the maximum of 5000.
        assertNull(server.lastRequest("/Recharge/Request"));
    }

    @Test
    public void dthRechargeIsPaidWithPoints() {
        DTHRechargeFragment dth = dth("12345");
        assertEquals("Tata Sky", dth.etDthOperator.getText().toString());
        click(dth.getView().findViewById(R.id.DthButtonContinue));
        // The five-digit subscriber is refused with the invalid-subscriber error. The ten-digit
        // one typed next is accepted.
        assertEquals(screen.getString(R.string.error_invalid_dth_subscriber), dth.tilDthSubscriber.getError().toString());
        type(dth.etDthSubscriber, "1234567890");
        click(dth.getView().findViewById(R.id.DthButtonContinue));
        PaymentActivity pay = PayTests.paymentScreen();
        PayTests.payWithOtp(pay, server);
        assertEquals("DTH recharge\ndone successfully!", statusText(pay));
        // The 300 typed in dth() takes 1200 points off the seeded 50000.
        assertEquals(50000 - 1200, server.ledger().balance(SignedInMember.ID));
    }

    @Test
    public void anAmountEditedWhileTheRequestIsPendingDoesNotChangeTheOrder() {
        DTHRechargeFragment dth = dth("1234567890");
        // performClick is used instead of click, so the looper does not run. The amount is changed
        // to 500 while the request is pending, and the order description must still name 300.
        dth.getView().findViewById(R.id.DthButtonContinue).performClick();
        type(dth.etDthAmount, screen.getString(R.string.rupee_item) + " 500");
        PayTests.paymentScreen();
        assertEquals("DTH recharge of 300 for 1234567890", server.lastRequest("/V2/Order").json().get("Description").getAsString());
    }

    @Test
    public void aMobileAmountEditedWhileTheRequestIsPendingDoesNotChangeTheOrder() {
        MobileRechargeFragment mobile = mobile("9876501234");
        type(mobile.etAmount, screen.getString(R.string.rupee_item) + " 199");
        mobile.cbTnC.setChecked(true);
        mobile.getView().findViewById(R.id.customButtonContinue).performClick();
        type(mobile.etAmount, screen.getString(R.string.rupee_item) + " 500");
        PayTests.paymentScreen();
        assertEquals("Mobile recharge of 199 for 9876501234", server.lastRequest("/V2/Order").json().get("Description").getAsString());
    }

    @Test
    public void aRequestIdArrivingAfterTheScreenIsClosedStartsNoPayment() {
        DTHRechargeFragment dth = dth("1234567890");
        // The mobile flow opens only after the DTH screen has been destroyed. The check in
        // continueAndLeave then runs separately for each flow.
        continueAndLeave(dth.getView().findViewById(R.id.DthButtonContinue));
        MobileRechargeFragment mobile = mobile("9876501234");
        type(mobile.etAmount, screen.getString(R.string.rupee_item) + " 199");
        mobile.cbTnC.setChecked(true);
        continueAndLeave(mobile.getView().findViewById(R.id.customButtonContinue));
    }
}
