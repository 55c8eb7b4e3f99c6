/*
 * Signs the seeded member in through SignedInMember, opens the home screen and drives the Account
 * tab against the stub server. It covers the point balance as shown and as stored, the
 * change-password form with a right and a wrong current password, and ticking a push topic. Each
 * test first calls signedInHome, so sign-in finishes before home() is asked for the screen.
 * Outcomes are read back from the stub server's member record, the latest toast, the messaging
 * subscriptions and the saved preferences.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.AccountFragment;
import com.talletor.core.CoreTest;
import com.talletor.member.fragments.ChangePasswordFragment;
import com.talletor.member.fragments.SubscriptionFragment;
import com.talletor.testing.SignedInMember;

import org.junit.Test;

import stubserver.MemberHandler;

/** J10-J12 from the Account tab: change password, point balance, push-topic subscriptions. */
public class AccountJobsTest extends CoreTest {

    /**
     * Sign-in runs before home() so the home screen opens with a member session already stored.
     */
    private HomeActivity signedInHome() throws Exception {
        SignedInMember.signIn();
        return home();
    }

    @Test
    public void accountShowsThePointBalance() throws Exception {
        AccountFragment account = account(signedInHome());
        // The label is awaited because it fills only after the balance request answers; the
        // session's stored balance is then checked on its own as 12500.0, within 0.001.
        await(() -> account.txtPoints.getText().toString().startsWith("50000"));
        assertEquals(server.lastRequest("/Member/100001/GetPointBalance").memberIdOrNull(), SignedInMember.ID);
        assertEquals(12500.0, SessionManager.getApplicationData().getUserAvailableBalance(), 0.001);
    }

    @Test
    public void passwordIsChanged() throws Exception {
        HomeActivity home = signedInHome();
        // The row is picked by the same string resource the Account list shows, so the test
        // follows the app's wording.
        clickRow(account(home).recyclerView, home.getString(R.string.text_change_password));
        ChangePasswordFragment change = (ChangePasswordFragment) top(home);
        change.etOldPassword.setText(SignedInMember.PASSWORD);
        change.etNewPassword.setText("Asha@9999");
        change.etConfirmPassword.setText("Asha@9999");
        // The confirm button is looked up on the activity, not on the form fragment.
        home.findViewById(R.id.buttonConfirm).performClick();
        // Success is judged by the password the stub server now holds for the member, not by
        // anything on screen.
        await(() -> "Asha@9999".equals(server.area(MemberHandler.class).member(SignedInMember.ID).password));
    }

    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        HomeActivity home = signedInHome();
        clickRow(account(home).recyclerView, home.getString(R.string.text_change_password));
        ChangePasswordFragment change = (ChangePasswordFragment) top(home);
        change.etOldPassword.setText("Nope@1234");
        change.etNewPassword.setText("Asha@9999");
        change.etConfirmPassword.setText("Asha@9999");
        home.findViewById(R.id.buttonConfirm).performClick();
        await(() -> "The current password is not correct".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the refusal the stored password must still be the seeded one.
        assertEquals(SignedInMember.PASSWORD, server.area(MemberHandler.class).member(SignedInMember.ID).password);
    }

    @Test
    public void checkedTopicIsSubscribedAndKept() throws Exception {
        HomeActivity home = signedInHome();
        clickRow(account(home).recyclerView, home.getString(R.string.text_subscription));
        SubscriptionFragment subscriptions = (SubscriptionFragment) top(home);
        RecyclerView rows = subscriptions.getView().findViewById(R.id.rvRedemption);
        // Index 2 is the third child laid out in the list; its checkbox is tapped directly.
        rows.getChildAt(2).findViewById(R.id.cbSubscribe).performClick();
        settle();
        String topic = ((TextView) rows.getChildAt(2).findViewById(R.id.tvTopicName)).getText().toString();
        // The subscription is looked for with every space removed from the shown topic name, so a
        // name "A B" must appear as "AB".
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic.replace(" ", "")));
        home.findViewById(R.id.btnConfirm).performClick();
        settle();
        // After confirm, the saved "topics" preference holds the name as shown, spaces kept,
        // inside brackets: "[A B]".
        assertEquals("[" + topic + "]", CommonPreference.getString("topics"));
    }
}
