/*
 * Tests the reward-goals screens against the test server. open() signs in and passes a MILESTONE
 * action bundle to Utils.handleActionBundle, which starts RPGoalsActivity; the tests read the
 * dashboard fragment found in it. Goals are added from the third points tab's product list and
 * confirmed on a sheet, and removal goes through a confirmation dialog. The redeem test credits
 * points and then starts the app again so that the new balance is loaded.
 */
package com.talletor.rpgoals;

import static com.talletor.payment.PayTests.find;
import static com.talletor.payment.PayTests.inDialog;
import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.payment.PayTests;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.core.CoreTest;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.rpgoals.activity.RPGoalsActivity;
import com.talletor.rpgoals.fragment.MileStoneProductsFragment;
import com.talletor.rpgoals.fragment.MilestoneHistory;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.testing.SignedInMember;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;

/** Reward goals from the goals action and the account row: bands, product details, set, replace, remove, redeem, history. */
public class GoalsTest extends CoreTest {

    @Before
    public void freshPaymentState() {
        PayTests.freshPaymentState();
    }
    /**
     * Both are set by open(). The redeem test sets them again when it reopens the goals screen
     * from the account row.
     */
    private RPGoalsActivity goals;
    private RPGoalsFragment dashboard;

    private void open() {
        Bundle action = new Bundle();
        action.putString("actionKey", "MILESTONE");
        Utils.handleActionBundle(SignedInMember.signIn(), action);
        goals = started(RPGoalsActivity.class);
        dashboard = find(goals, RPGoalsFragment.class);
    }

    /** The product list of the 60,000 - 75,000 points band (the two phones). */
    private RecyclerView phones() {
        // Selecting the tab and settling lets its child fragments attach. The band is then chosen
        // by its milestone's minimum price of 15000, not by tab position, and an AssertionError is
        // thrown if none matches.
        dashboard.milestoneTabLayout.getTabAt(2).select();
        settle();
        for (Fragment f : dashboard.getChildFragmentManager().getFragments())
            if (f instanceof MileStoneProductsFragment && ((MileStoneProductsFragment) f).milestonePoints.getMinPrice() == 15000)
                return ((MileStoneProductsFragment) f).rvMilestoneProducts;
        throw new AssertionError("no band 60,000 - 75,000");
    }

    /** Add Goal on a row of the phones band, then confirm on the sheet. */
    private void addGoal(int row) {
        // Row 0 is the 5G Plus and row 1 the 5G, as the goal names in the first test show.
        click(row(phones(), row).findViewById(R.id.btnAddGoal));
        click(inDialog(R.id.btnProceed));
    }

    private String goalName() {
        // Null means there is no active goal: the card is hidden, whatever the name view still
        // holds.
        return dashboard.cvActiveGoal.getVisibility() == View.VISIBLE ? dashboard.tvProductName.getText().toString() : null;
    }

    @Test
    public void aGoalIsSetReplacedRemovedAndKeptInHistory() {
        open();
        assertEquals("60,000 - 75,000 PTS", dashboard.milestoneTabLayout.getTabAt(2).getText().toString());
        addGoal(0);
        assertEquals("Smartphone 5G Plus", goalName());
        assertEquals("You are 15,996 points away from your Goal", dashboard.tvRemainingPoints.getText().toString());
        addGoal(1);
        assertEquals("Smartphone 5G", goalName());
        click(dashboard.tvRemoveMilestone);
        // The remove confirmation is found by its "dialog" tag. Its second button is checked to
        // read Yes before it is clicked.
        ConfirmationDialogFragment confirm = (ConfirmationDialogFragment) goals.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(goals.getString(R.string.yes_btn_txt), confirm.secondButton.getText().toString());
        confirm.secondButton.performClick();
        settle();
        assertEquals(null, goalName());
        click(goals.findViewById(R.id.tvMilestoneHistory));
        MilestoneHistory history = find(goals, MilestoneHistory.class);
        // Both the replaced goal and the removed goal are kept in history, and row 0 is the goal
        // just removed.
        assertEquals(2, history.rvMilestoneHistory.getAdapter().getItemCount());
        assertEquals("Smartphone 5G", ((TextView) row(history.rvMilestoneHistory, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aProductsDetailsOfferItAsTheGoal() {
        open();
        click(row(phones(), 0).findViewById(R.id.llProdDetail));
        assertEquals("Smartphone 5G Plus", ((TextView) inDialog(R.id.tvTitle)).getText().toString());
        click(inDialog(R.id.btnAddGoal));
        click(inDialog(R.id.btnProceed));
        assertEquals("Smartphone 5G Plus", goalName());
    }

    @Test
    public void aReachedGoalIsRedeemedThroughTheShop() throws Exception {
        open();
        addGoal(1);
        // The 20000 bonus points go straight into the ledger, so the app sees them only after
        // home() starts it again.
        server.ledger().earn(SignedInMember.ID, 20000, "Bonus", null);
        // the app started again loads the new balance; Account, Reward goal opens the goals
        HomeActivity home = home();
        clickRow(account(home).recyclerView, home.getString(R.string.reward_goal));
        goals = started(RPGoalsActivity.class);
        dashboard = find(goals, RPGoalsFragment.class);
        assertEquals(goals.getString(R.string.txt_achieved_milestone), dashboard.tvRemainingPoints.getText().toString());
        click(goals.findViewById(R.id.rlRedeemNow));
        started(MerchandiseActivity.class);
        boolean added = false;
        // Every recorded request is checked, so a cart POST naming p06 counts wherever it falls in
        // the sequence.
        for (stubserver.Call c : server.requests())
            added |= c.method().equals("POST") && c.path().endsWith("/merchandise/cart") && c.body().contains("\"p06\"");
        assertTrue(added);
    }
}
