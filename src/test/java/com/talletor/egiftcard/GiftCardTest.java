/*
 * Drives the gift-card voucher screens against the test server. Each test signs in, opens
 * GiftCardActivity through RedemptionOptionsList, and then works on the voucher list and on
 * whichever fragment fills the activity's fragmentContainer. The helpers read the activity field
 * that open() sets, so they only work after it has run. Checks look at both the widgets and the
 * JSON the server recorded, covering listing by name and by category push, a slab purchase after a
 * stock check, a sold-out denomination, and free-amount validation.
 */
package com.talletor.egiftcard;

import static com.talletor.merchandise.ShopTests.click;
import static com.talletor.merchandise.ShopTests.startedActivity;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.merchandise.ShopTests;
import com.talletor.utility.Utils;
import com.talletor.testing.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopHandler;

public class GiftCardTest extends ServerTest {
    /**
     * Set by open() before every test and read by all the helpers.
     */
    private GiftCardActivity activity;

    @Before
    public void open() {
        // Sign-in comes before the launch so that the voucher requests go out for a signed-in
        // member.
        ShopTests.signIn(server);
        RedemptionOptionsList.launchGiftCard(ShopTests.host());
        activity = startedActivity(GiftCardActivity.class);
    }

    /**
     * Looked up on each call because a row click replaces the fragment, so after a click this
     * returns the voucher detail view rather than the list.
     */
    private View top() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return f.getView();
    }

    private RecyclerView vouchers() {
        RecyclerView rv = activity.findViewById(R.id.voucherList);
        // The list fills only after the server reply, so this waits until the adapter exists and
        // has rows; calling row() earlier would find nothing.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void vouchersAreListedByNameAndByCategory() {
        RecyclerView rv = vouchers();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 0)).contains("Brew Cafe Voucher"));
        // The push bundle goes through the same handler as an action tap and starts a second
        // GiftCardActivity limited to the "food" category.
        Bundle push = new Bundle();
        push.putString("click_action", "GiftCard");
        push.putString("category_id", "food");
        Utils.handleActionBundle(ShopTests.host(), push);
        GiftCardActivity food = startedActivity(GiftCardActivity.class);
        assertEquals("/V2/GiftCard/Categories/food", server.lastRequest("/food").path());
        assertEquals(2, ((RecyclerView) food.findViewById(R.id.voucherList)).getAdapter().getItemCount());
    }

    /** Opens the slab voucher (Shopzone, the 4th by name) and picks a denomination. */
    private void pickDenomination(String value) {
        click(row(vouchers(), 3));
        AutoCompleteTextView amounts = top().findViewById(R.id.atvAmount);
        amounts.setText(value);
        ShopTests.quiet();
        int index = 0;
        // If several items match, the last one wins; if none equals value, index stays 0 and the
        // first denomination is picked.
        for (int i = 0; i < amounts.getAdapter().getCount(); i++) if (value.equals(amounts.getAdapter().getItem(i))) index = i;
        // Setting the text alone selects nothing, so the item listener is called directly, with a
        // throwaway ListView on the same adapter as its parent so the position means the same
        // item.
        android.widget.ListView popup = new android.widget.ListView(activity);
        popup.setAdapter(amounts.getAdapter());
        amounts.getOnItemClickListener().onItemClick(popup, null, index, index);
        ShopTests.quiet();
    }

    @Test
    public void buyingAVoucherChecksStockThenGoesToPayment() {
        pickDenomination("1000");
        // The stock check is sent for exactly the denomination that was picked.
        assertEquals("1000", server.lastRequest("/GetStockBalance").json().get("Denomination").getAsString());
        TextView quantity = top().findViewById(R.id.tvQuantity);
        assertEquals("1", quantity.getText().toString());
        click(top().findViewById(R.id.ivPlus));
        click(top().findViewById(R.id.ivPlus));
        click(top().findViewById(R.id.ivPlus));
        assertEquals("3", quantity.getText().toString());
        ((CheckBox) top().findViewById(R.id.cbTnC)).setChecked(true);
        click(top().findViewById(R.id.btnSubmit));
        JsonObject sent = server.lastRequest("/GiftCard/Request").json();
        assertEquals(3, sent.get("Quantity").getAsInt());
        // The server records the order under SHOP1001: 3 vouchers at 1000 each give an Amount of
        // 3000.
        JsonObject order = server.area(ShopHandler.class).order("SHOP1001");
        assertEquals(3000.0, order.get("Amount").getAsDouble(), 0.001);
        // The order call for payment can come after the request reply, so the test waits for it
        // before reading it.
        await(() -> server.lastRequest("/V2/Order") != null);
        assertEquals("SHOP1001", server.lastRequest("/V2/Order").json().get("RequestId").getAsString());
    }

    @Test
    public void soldOutDenominationCannotBeSubmitted() {
        pickDenomination("2000");
        assertEquals("2000", server.lastRequest("/GetStockBalance").json().get("Denomination").getAsString());
        // The stock check for 2000 leaves submit disabled, so no request can be sent.
        assertFalse(top().findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void freeAmountMustStayWithinTheVoucherLimits() {
        click(row(vouchers(), 0));
        TextView amount = top().findViewById(R.id.etAmount);
        ((CheckBox) top().findViewById(R.id.cbTnC)).setChecked(true);
        // 5000 is refused before any request goes out, while 150 is accepted and sent unchanged as
        // Amount.
        amount.setText("5000");
        click(top().findViewById(R.id.btnSubmit));
        assertNull(server.lastRequest("/GiftCard/Request"));
        amount.setText("150");
        click(top().findViewById(R.id.btnSubmit));
        assertEquals(150.0, server.lastRequest("/GiftCard/Request").json().get("Amount").getAsDouble(), 0.001);
    }

    @Test
    public void aLoneDecimalPointIsAskedForAgain() {
        click(row(vouchers(), 0));
        TextView amount = top().findViewById(R.id.etAmount);
        ((CheckBox) top().findViewById(R.id.cbTnC)).setChecked(true);
        // A lone decimal point is not taken as an amount: after the submit taps the layout shows
        // blank_amt_msg and no request is made, and editing the field clears the error.
        amount.setText(".");
        click(top().findViewById(R.id.btnSubmit));
        click(top().findViewById(R.id.btnSubmit));
        assertEquals(activity.getString(R.string.blank_amt_msg), String.valueOf(((TextInputLayout) top().findViewById(R.id.txtAmtLayout)).getError()));
        assertNull(server.lastRequest("/GiftCard/Request"));
        amount.setText("150");
        assertNull(((TextInputLayout) top().findViewById(R.id.txtAmtLayout)).getError());
    }
}
