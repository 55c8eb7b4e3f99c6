/*
 * Robolectric tests that drive bill payment end to end against the fake server from CoreTest. The
 * helpers open the bill-pay action from a signed-in member, pick a category row and its first
 * biller, fill the form's first field, accept the terms and submit. The tests then check the
 * summary, the payment and ledger, complaint registration, and the cases where validation stops a
 * request, by asserting on the last request the server received.
 */
package com.talletor.billpayment;

import static com.talletor.payment.PayTests.find;
import static com.talletor.payment.PayTests.inDialog;
import static com.talletor.payment.PayTests.type;
import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;
import com.talletor.billpayment.activities.BillPaymentActivity;
import com.talletor.billpayment.fragments.BillDetailsFragment;
import com.talletor.billpayment.fragments.BillPayRaisedComplaintsFragment;
import com.talletor.billpayment.fragments.BillPayRegisterComplaintFragment;
import com.talletor.billpayment.fragments.BillSummaryFragment;
import com.talletor.billpayment.models.Authenticators;
import com.talletor.billpayment.models.BillerDetails;
import com.talletor.common.CommonController;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.TransactionDetailsDialogFragment;
import com.talletor.core.CoreTest;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.payment.PayTests;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.testing.SignedInMember;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bill payment from its home action: categories, billers, fetch a bill, pay it, complaints. */
public class BillPayTest extends CoreTest {

    /**
     * Each test starts from fresh payment state, so the ledger and server requests from earlier
     * tests do not leak in.
     */
    @Before
    public void freshPaymentState() {
        PayTests.freshPaymentState();
    }
    /**
     * Set only by firstField; every other helper and test reads it, so firstField must run first.
     */
    private BillPaymentActivity bills;

    /** The first electricity biller's form with the account filled in and the terms accepted, submitted. */
    private void fetchBill(String account) {
        // Category row 0 is the electricity category.
        fetchBill(0, account);
    }

    /** The same for the first biller of the category at that row (2 is Credit Card). */
    private void fetchBill(int category, String account) {
        // Opens the form through firstField, then fills it and submits.
        fetchBill(firstField(category), account);
    }

    /** The account typed into the form's field, the terms accepted, submitted. */
    private void fetchBill(TextInputLayout field, String account) {
        // Typing comes before accepting the terms and submitting, as a user would do it.
        type(field.getEditText(), account);
        BillDetailsFragment details = find(bills, BillDetailsFragment.class);
        ((CheckBox) details.getView().findViewById(R.id.cb_terms_conditions)).setChecked(true);
        // Submitting leads either to validation errors on the form or to a request to the server.
        click(details.getView().findViewById(R.id.button_pay_bill));
    }

    /** The form of the first biller of the category at that row, opened from the home action: its first field. */
    private TextInputLayout firstField(int category) {
        // Builds the same bundle the home screen would use for the bill-pay action.
        Bundle action = new Bundle();
        action.putString("actionKey", "BILL_PAY");
        // Signs the member in and hands over the action; started then returns the
        // BillPaymentActivity this launched.
        Utils.handleActionBundle(SignedInMember.signIn(), action);
        bills = started(BillPaymentActivity.class);
        click(row(bills.findViewById(R.id.recycler_categories), category));
        click(row(bills.findViewById(R.id.recycler_biller), 0));
        BillDetailsFragment details = find(bills, BillDetailsFragment.class);
        // The first child of the dynamic layout is the field for the biller's first authenticator.
        return (TextInputLayout) ((ViewGroup) details.getView().findViewById(R.id.ll_dynamic_view_layout)).getChildAt(0);
    }

    @Test
    public void aBillIsPaidAndAComplaintAboutItIsRegisteredAndListed() throws Exception {
        // "12345678" fits the first biller's eight-digit pattern, so the fetch succeeds.
        fetchBill("12345678");
        BillSummaryFragment summary = find(bills, BillSummaryFragment.class);
        assertEquals("Asha Verma", summary.binding.textConsumerName.getText().toString());
        assertEquals("1240.0", summary.binding.edittextAmount.getText().toString());
        // A fetched electricity bill shows its amount read-only.
        assertTrue(!summary.binding.edittextAmount.isEnabled());
        click(summary.binding.btnPayBill);
        PaymentActivity pay = PayTests.paymentScreen();
        PayTests.payWithOtp(pay, server);
        assertEquals("Payment done successfully", ((TextView) pay.findViewById(R.id.textPrimary)).getText().toString());
        // 4960 points is four times the 1240 bill, taken from a starting balance of 50000.
        assertEquals(50000 - 4960, server.ledger().balance(SignedInMember.ID));

        click(pay.findViewById(R.id.textViewReceipt));
        // In the receipt dialog, the cancel button leads to the complaint form for a bill payment.
        click(find(pay, TransactionDetailsDialogFragment.class).btnCancelBooking);
        BillPayRegisterComplaintFragment complaint = find(pay, BillPayRegisterComplaintFragment.class);
        click(complaint.binding.buttonProceed);
        // Proceeding without a reason shows the reason error, and the form stays open.
        assertEquals(pay.getString(R.string.error_select_reason), complaint.binding.tilReason.getError().toString());
        // Picks the second entry of the reasons array.
        complaint.binding.etReason.setText(pay.getResources().getStringArray(R.array.bill_pay_complaints_reason)[1], false);
        type(complaint.binding.etDescription, "Charged twice for one bill");
        click(complaint.binding.buttonProceed);
        // The reference number shown in the result dialog is the new complaint's id.
        String complaintId = ((TextView) inDialog(R.id.reference_no)).getText().toString();
        assertTrue(complaintId.startsWith("CMP"));

        HomeActivity home = home();
        // The complaints status row is found on the account screen's list by its label.
        clickRow(account(home).recyclerView, home.getString(R.string.text_complaints_status));
        BillPayRaisedComplaintsFragment list = find(home, BillPayRaisedComplaintsFragment.class);
        // Exactly one complaint is listed, the one just raised, with the biller it was raised
        // against.
        assertEquals(1, list.complaints.size());
        assertEquals(complaintId, list.complaints.get(0).getComplaintId());
        assertEquals("City Power Distribution", list.complaints.get(0).getBillerName());
    }

    @Test
    public void aCreditCardBillPaidAsShownAsksForTheMinimumDue() {
        fetchBill(2, "4321");
        BillSummaryFragment summary = find(bills, BillSummaryFragment.class);
        // For a credit card bill the minimum-due option is selected by default.
        assertTrue(summary.binding.rbMinAmount.isChecked());
        click(summary.binding.btnPayBill);
        // Paying without changing the option sends 750, the minimum due, as the amount.
        assertEquals(750.0, server.lastRequest("/BillPay/Request").json().get("Amount").getAsDouble(), 0.001);
    }

    @Test
    public void aLoneDecimalPointIsNotAnAmount() {
        fetchBill(2, "4321");
        BillSummaryFragment summary = find(bills, BillSummaryFragment.class);
        click(summary.getView().findViewById(R.id.rb_other_amount));
        // A lone "." cannot be read as an amount, so the blank-amount toast shows and no payment
        // request goes out.
        type(summary.binding.edittextAmount, ".");
        click(summary.binding.btnPayBill);
        assertEquals(bills.getString(R.string.blank_amt_msg), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/BillPay/Request"));
    }

    @Test
    public void anOverdueBillOfABillerThatRefusesLatePaymentCannotBePaid() {
        // This account number gets a refusal from the fake server, so only the fetch-error toast
        // shows.
        fetchBill("87654321");
        assertEquals(bills.getString(R.string.bill_fetch_error), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/BillPay/Request"));
    }

    @Test
    public void aConsumerNumberOutsideTheBillerPatternIsNotSent() {
        // "1234" has four digits, while the pattern needs eight.
        fetchBill("1234");
        BillDetailsFragment details = find(bills, BillDetailsFragment.class);
        TextInputLayout field = (TextInputLayout) ((ViewGroup) details.getView().findViewById(R.id.ll_dynamic_view_layout)).getChildAt(0);
        // The biller's own message is shown on the consumer number field, and no validate request
        // is sent.
        assertEquals("Enter the 8 digit consumer number", field.getError().toString());
        assertNull(server.lastRequest("/Biller/Validate"));
    }

    @Test
    public void aFieldWithoutADataTypeBeforeTheConsumerNumberLeavesTheErrorOnTheConsumerNumber() {
        // Adds an optional authenticator with no data type at sequence 0, ahead of the consumer
        // number, then reruns the previous test.
        server.seed("pay").getAsJsonArray("billers").get(0).getAsJsonObject().getAsJsonArray("authenticators")
                .add(JsonParser.parseString("{\"Sequence\":\"0\",\"ParameterName\":\"Reference\",\"IsOptional\":\"Y\"}"));
        aConsumerNumberOutsideTheBillerPatternIsNotSent();
    }

    @Test
    public void aFieldThatNeedsEncryptionIsSentEncryptedOnce() throws Exception {
        // The form is opened first so the biller passed to it can be changed before submitting;
        // fetchBill(String) would open a new form.
        TextInputLayout field = firstField(0);
        BillerDetails biller = find(bills, BillDetailsFragment.class).getArguments().getParcelable("BILLER_DETAILS");
        // Changing the parcelable taken from the arguments affects the form, because the test
        // asserts that the encrypted value is the one sent.
        biller.getAuthenticators().get(0).EncryptionRequired = "Y";
        fetchBill(field, "12345678");
        String sent = server.lastRequest("/Biller/Validate").json().getAsJsonArray("Authenticators").get(0).getAsJsonObject().get("Value").getAsString();
        // Equal to a single encryptCbc of the plain value, so the value was encrypted once and not
        // twice.
        assertEquals(Aes256Algorithm.encryptCbc("12345678", CommonController.clientEncryptionKey), sent);
    }

    @Test
    public void anEncryptedValueThatDoesNotDecryptIsRefusedWithTheBillersMessage() {
        TextInputLayout field = firstField(0);
        // The value "12345678" is given as plain text, while the test name says an encrypted value
        // is expected there.
        Authenticators consumer = new Authenticators("N", "^[0-9]{8}$", "Consumer Number", "Numeric",
                "Enter the 8 digit consumer number", "1", "Y", null, "12345678", null);
        // Validation fails and puts the biller's error message on the field.
        assertFalse(BillDetailsFragment.validateAuthenticator(field, consumer));
        assertEquals("Enter the 8 digit consumer number", field.getError().toString());
    }
}
