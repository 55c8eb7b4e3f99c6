/*
 * Builds PaymentActivity straight from an intent for each case, with the module's PaymentType and
 * PFPaymentType configuration, the member's point balance, and an order amount plus a processing
 * fee, then reads how PaymentFragment splits the total between points and card. The shared program
 * configuration and the member's saved application data are written before each screen is built,
 * so the fragment computes its split as setup() runs. freshPaymentState runs both before and after
 * each test, so configuration left by earlier classes doesn't reach these cases and configuration
 * set here doesn't reach later ones.
 */
package com.talletor.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.testing.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** How the pay screen splits an order between points and card, by the module's payment configuration. */
public class PaymentSplitTest extends ServerTest {

    @Before
    @After
    public void freshPaymentState() {
        PayTests.freshPaymentState();
    }
    private static final String MODULE = "99aff46f-bdfa-11e7-8376-00155d0a0867";

    /**
     * Each call overwrites the process-wide configuration, the redemption rate (0.25) and the
     * saved balance, so a test can build several screens in a row, each with its own settings.
     */
    private PaymentFragment screen(String paymentType, String feePaidBy, double balance, double amount, double fee) {
        ArrayList<ProgramConfiguration.ProgramModuleConfigs> configs = new ArrayList<>();
        configs.add(config("PaymentType", paymentType));
        configs.add(config("PFPaymentType", feePaidBy));
        ProgramConfiguration.getInstance().setProgramModuleConfigs(configs);
        ProgramConfiguration.getInstance().setRedemptionPointRate(0.25);
        ApplicationDataModel data = SessionManager.getInstance().getApplicationData();
        data.setUserAvailableBalance(balance);
        SessionManager.getInstance().saveApplicationData(data);
        PaymentDetailsModel model = new PaymentDetailsModel();
        model.setModuleId(MODULE);
        model.setOrderId("O1");
        model.setTotalAmount(amount);
        model.setProcessingFee(fee);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("PaymentDetailsModel", model);
        // setup() takes the activity through create, start and resume, so the split is already on
        // the fragment when it is returned.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        return (PaymentFragment) PayTests.shown(activity, R.id.fragmentContainer);
    }

    private static ProgramConfiguration.ProgramModuleConfigs config(String key, String value) {
        return new Gson().fromJson("{\"ModuleId\":\"" + MODULE + "\",\"ConfigKey\":\"" + key + "\",\"ConfigValue\":\"" + value + "\"}",
                ProgramConfiguration.ProgramModuleConfigs.class);
    }

    /**
     * The card section must be visible exactly when the card share is above zero; amounts are
     * compared within 0.001.
     */
    private static void assertSplit(PaymentFragment f, double points, double card) {
        assertEquals(points, f.payByPointAmount, 0.001);
        assertEquals(card, f.payByCardAmount, 0.001);
        assertEquals(card > 0 ? View.VISIBLE : View.GONE, f.clPayByCardView.getVisibility());
    }

    @Test
    public void pointsCoverWhatTheyCanAndTheCardTheRest() {
        PaymentFragment f = screen("All", "All", 1000, 1500, 20);
        assertSplit(f, 1000, 520);
        f.cbIsPointPayment.setChecked(false);
        assertSplit(f, 0, 1520);
        f.cbIsPointPayment.setChecked(true);
        assertSplit(f, 1000, 520);
        assertSplit(screen("All", "All", 5000, 1500, 20), 1520, 0);
    }

    @Test
    public void theFeeGoesWhereTheConfigurationSays() {
        // fee by card: points pay the amount, the card the fee
        assertSplit(screen("All", "Cash", 5000, 1500, 20), 1500, 20);
        // A balance of exactly 1500 is enough for the points to pay the whole amount, leaving only
        // the fee of 20 on the card.
        assertSplit(screen("All", "Cash", 1500, 1500, 20), 1500, 20);
        // fee by points, points short: points pay what they can, the card the rest
        assertSplit(screen("All", "Points", 1000, 1500, 20), 1000, 520);
        // unticked with the fee by points: points pay the fee, the card the amount
        PaymentFragment f = screen("All", "Points", 5000, 1500, 20);
        assertSplit(f, 1520, 0);
        f.cbIsPointPayment.setChecked(false);
        // Unticked with the fee set to points, the fee of 20 still goes on points and the 1500
        // amount moves to the card.
        assertSplit(f, 20, 1500);
    }

    @Test
    public void pointOnlyAndCardOnlyModules() {
        PaymentFragment points = screen("Point", "All", 5000, 1500, 20);
        assertSplit(points, 1520, 0);
        assertEquals(View.GONE, points.cbIsPointPayment.getVisibility());
        PaymentFragment card = screen("CARD", "All", 5000, 1500, 20);
        assertSplit(card, 0, 1520);
        assertEquals(View.GONE, card.clPayByPointView.getVisibility());
    }
}
