/*
 * Drives the Account tab of a launched home screen against the stub server and checks both the UI
 * and the requests it recorded. Every test except the last signs in before home() launches the
 * app. The delete tests then go through the confirmation dialog, the reason screen and the
 * suggestion dialog in that order.
 */
package com.talletor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.AccountFragment;
import com.talletor.common.fragments.DeleteAccountFragment;
import com.talletor.utility.Utils;

import org.junit.Test;

import stubserver.CoreHandler;

/** Account details, logout and account deletion, from the Account tab. */
public class AccountTest extends CoreTest {

    @Test
    public void accountShowsTheMemberDetailsFromTheServer() throws Exception {
        signIn();
        AccountFragment account = account(home());
        // The email field fills only after the customer-details reply arrives, so the test waits
        // for non-empty text before reading any of the fields.
        await(() -> account.txtEmail.getText().length() > 0);
        assertEquals("Asha Rao", account.txtName.getText().toString());
        assertEquals(Utils.maskEmail("asha.rao@mail.example"), account.txtEmail.getText().toString());
        // The expected mobile number keeps only its last two digits visible.
        assertEquals("********10", account.txtMobileNo.getText().toString());
        assertNotNull(server.lastRequest("GetCustomerDetails"));
    }

    @Test
    public void logoutEndsTheSessionAndRedrawsSignedOut() throws Exception {
        signIn();
        HomeActivity home = home();
        AccountFragment account = account(home);
        clickRow(account.recyclerView, home.getString(R.string.text_logout));
        confirm(home);
        // Waiting on the recorded logout request puts the session and visibility checks after the
        // sign-out round trip.
        await(() -> server.lastRequest("V2/Logout") != null);
        assertFalse(Utils.isLoggedIn());
        assertEquals(View.VISIBLE, account.llSignIn.getVisibility());
        assertEquals(View.GONE, account.llCustomerDetail.getVisibility());
    }

    @Test
    public void deleteAccountSendsReasonAndSuggestion() throws Exception {
        signIn();
        HomeActivity home = home();
        clickRow(account(home).recyclerView, home.getString(R.string.txt_delete_account));
        confirm(home);
        DeleteAccountFragment delete = (DeleteAccountFragment) top(home);
        // The second radio button is the reason whose text appears before the pipe in the stored
        // value checked at the end.
        delete.mRb2.performClick();
        home.findViewById(R.id.btn_next).performClick();
        settle();
        delete.suggestionEdit.setText("More hotel offers");
        delete.suggestionDialog.findViewById(R.id.btn_delete_account).performClick();
        CoreHandler core = server.area(CoreHandler.class);
        await(() -> !Utils.isLoggedIn());
        // The stub handler keeps reason and suggestion joined by a pipe, in a map keyed by member
        // id.
        assertEquals("I do not use the app any more|More hotel offers", core.deletedAccounts.get(MEMBER));
    }

    @Test
    public void deleteAccountNeedsAReason() throws Exception {
        signIn();
        HomeActivity home = home();
        clickRow(account(home).recyclerView, home.getString(R.string.txt_delete_account));
        confirm(home);
        DeleteAccountFragment delete = (DeleteAccountFragment) top(home);
        // Choosing the others option without typing a reason must stop on the reason screen: the
        // field shows its error and no suggestion dialog is created.
        delete.mRgDeleteAccountReasons.check(R.id.rb_others);
        home.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals(home.getString(R.string.txt_please_specify_reason), delete.mTilSpecifyReason.getError().toString());
        assertTrue(delete.suggestionDialog == null);
    }

    @Test
    public void deleteReplyAfterTheScreenIsLeftIsIgnored() {
        DeleteAccountFragment left = new DeleteAccountFragment();
        // The fragment is never attached, which stands for a reply arriving after the screen is
        // gone; the test passes as long as onData(null) returns without throwing.
        left.new DeleteAccountResponse().onData(null);
    }
}
