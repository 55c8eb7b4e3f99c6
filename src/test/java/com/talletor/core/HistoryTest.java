/*
 * Tests the points history screen opened from the Account tab, with redemptions put into the stub
 * server's ledger before the app launches. history() taps the account row and takes the top
 * fragment. page() moves its pager to an index and finds the child page by type. details() goes
 * through the redeemed page to the transaction dialog, which is a child of that page rather than
 * of the activity. The later tests continue from that dialog to the receipt file, order tracking
 * and card activation.
 */
package com.talletor.core;

import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.EarnedPointFragment;
import com.talletor.common.fragments.ExpiryPointFragment;
import com.talletor.common.fragments.RedeemPointFragment;
import com.talletor.common.fragments.TrackOrderFragment;
import com.talletor.common.fragments.TransactionDetailsDialogFragment;
import com.talletor.common.fragments.TransactionHistoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.CoreHandler;

/** Points history (earned, redeemed, expiring), a redemption's details and receipt, order tracking and card activation. */

public class HistoryTest extends CoreTest {
    /**
     * A redemption with this module shows a track-order button in its details, while one recorded
     * with null shows a receipt title instead.
     */
    private static final String SHOP = "825362de-db45-11e7-960e-00155dc90735";

    private TransactionHistoryFragment history(HomeActivity home) throws Exception {
        clickRow(account(home).recyclerView, home.getString(R.string.text_transaction_history));
        return (TransactionHistoryFragment) top(home);
    }

    /**
     * The pager creates its pages, so the child manager is searched only after settle(); other
     * pages may also be present, hence the type check.
     */
    private static <T extends Fragment> T page(TransactionHistoryFragment history, int index, Class<T> type) {
        history.viewPager.setCurrentItem(index);
        settle();
        for (Fragment f : history.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private TransactionDetailsDialogFragment details(HomeActivity home) throws Exception {
        // Index 1 is the redeemed page; the row text is the item list the redemption was recorded
        // with.
        RedeemPointFragment redeemed = page(history(home), 1, RedeemPointFragment.class);
        await(() -> redeemed.rvHistory.getChildCount() > 0);
        clickRow(redeemed.rvHistory, "Steel Bottle,Prepaid Travel Card");
        return (TransactionDetailsDialogFragment) top(redeemed);
    }

    /**
     * Overloads CoreTest.top for a parent fragment by reading its child manager, because the
     * details dialog is added from the page fragment.
     */
    private static Fragment top(Fragment parent) {
        return parent.getChildFragmentManager().getFragments().get(parent.getChildFragmentManager().getFragments().size() - 1);
    }

    @Test
    public void historyListsEarnedRedeemedAndExpiringPoints() throws Exception {
        signIn();
        // Redeeming 2000 of the seed's 50,000 points leaves 48000, the figure the expiring page is
        // expected to list.
        server.ledger().redeem(MEMBER, 2000, "Steel Bottle,Prepaid Travel Card", SHOP, "O-77");
        TransactionHistoryFragment history = history(home());
        EarnedPointFragment earned = page(history, 0, EarnedPointFragment.class);
        await(() -> earned.items.size() == 1);
        RedeemPointFragment redeemed = page(history, 1, RedeemPointFragment.class);
        await(() -> redeemed.items.size() == 1);
        assertTrue(texts(redeemed.rvHistory).contains("Steel Bottle,Prepaid Travel Card"));
        ExpiryPointFragment expiring = page(history, 2, ExpiryPointFragment.class);
        await(() -> expiring.expiryPoints.size() == 1);
        assertTrue(texts(expiring.rvExpiry).toString(), texts(expiring.rvExpiry).contains("48000 pts"));
    }

    @Test
    public void expiringPointsAreListedOnceWhenTheTabIsReopenedWhileLoading() throws Exception {
        signIn();
        TransactionHistoryFragment history = history(home());
        // The expiring page is selected, left and selected again before its data arrives;
        // requiring exactly one entry after settling means a repeated load must not add
        // duplicates.
        history.viewPager.setCurrentItem(2);
        history.viewPager.setCurrentItem(1);
        ExpiryPointFragment expiring = page(history, 2, ExpiryPointFragment.class);
        await(() -> expiring.expiryPoints.size() > 0);
        settle();
        assertEquals(1, expiring.expiryPoints.size());
    }

    @Test
    public void redemptionWithoutAModuleOpensItsDetails() throws Exception {
        signIn();
        server.ledger().redeem(MEMBER, 2000, "Steel Bottle,Prepaid Travel Card", null, "O-78");
        TransactionDetailsDialogFragment details = details(home());
        details.btnCancelBooking.performClick();
        settle();
        // The leading space is part of the expected text.
        assertEquals(" Receipt", details.txtTransactionModule.getText().toString());
    }

    @Test
    public void receiptIsDownloadedAsPdf() throws Exception {
        signIn();
        server.ledger().redeem(MEMBER, 2000, "Steel Bottle,Prepaid Travel Card", SHOP, "O-77");
        HomeActivity home = home();
        TransactionDetailsDialogFragment details = details(home);
        // The dialog shows the rupee value beside the points: 2000 points appear as ₹ 500.0, one
        // rupee for every four points.
        assertEquals("₹ 500.0 (2000.0 pts)", details.txtPayByPoint.getText().toString());
        details.btnDownloadReceipt.performClick();
        // The receipt is written under the public Downloads directory, in a folder named from the
        // app name and receipt folder strings, as the order id plus .pdf.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                home.getString(R.string.app_name) + home.getString(R.string.receipt_folder_name) + "/O-77.pdf");
        await(() -> pdf.length() > 0);
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched for its header
        // and text operators without decoding errors.
        String content = new String(java.nio.file.Files.readAllBytes(pdf.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF-1.4") && content.contains("(Order O-77) Tj") && content.contains("2000 points"));
        // After the download, the button text changes to the view-receipt label.
        assertEquals(home.getString(R.string.button_view_receipt), details.btnDownloadReceipt.getText().toString());
    }

    @Test
    public void shopOrderIsTrackedAndItsCardActivatedWithTheReference() throws Exception {
        signIn();
        server.ledger().redeem(MEMBER, 2000, "Steel Bottle,Prepaid Travel Card", SHOP, "O-77");
        HomeActivity home = home();
        TransactionDetailsDialogFragment details = details(home);
        assertEquals(home.getString(R.string.txt_track_order), details.btnCancelBooking.getText().toString());
        details.btnCancelBooking.performClick();
        settle();
        TrackOrderFragment track = (TrackOrderFragment) CoreTest.top(home);
        // The tracking list has one row for each of the order's two items; the second row, at
        // index 1, carries the card to activate.
        await(() -> track.recyclerView.getAdapter() != null && track.recyclerView.getChildCount() == 2);
        android.view.View card = track.recyclerView.getChildAt(1);
        card.findViewById(R.id.tvActivate).performClick();
        settle();
        // Submitting with an empty reference must not reach the server, so no GiftCard/Validate
        // request is recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
        settle();
        assertTrue(server.lastRequest("GiftCard/Validate") == null);

        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etReferenceId)).setText(CoreHandler.cardReference("O-77-2"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
        await(() -> server.area(CoreHandler.class).activatedCards.containsKey("O-77-2"));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
}
