/*
 * Tests paying a merchant by scanned QR. scanAndEnter signs in, grants the camera, opens the home
 * screen's third tab and hands a QR result straight to the scanner's callback. It then fills the
 * order id and amount on the ScanNPayActivity form and proceeds to the confirm fragment. The tests
 * request an OTP, submit or resend it, and check the receipt views and the ledger. The last test
 * holds back the store lookup so it can leave the scanner before the reply arrives.
 */
package com.talletor.scannpay;

import static com.talletor.payment.PayTests.type;
import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.centrewardz.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.talletor.common.activity.HomeActivity;
import com.talletor.core.CoreTest;
import com.talletor.payment.PayTests;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.fragments.QrScannerFragment;
import com.talletor.scannpay.fragments.ScanNPayConfirmFragment;
import com.talletor.scannpay.fragments.ScanNPayPaymentFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Scan & pay from its home tab: a merchant QR, order id and amount, points and OTP. */
public class ScanPayTest extends CoreTest {

    @Before
    public void freshPaymentState() {
        PayTests.freshPaymentState();
    }

    /** The home screen's scan tab with a merchant's QR code in front of the camera. */
    private ScanNPayConfirmFragment scanAndEnter(String orderId, String amount) throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = home();
        selectTab(home, 2);
        QrScannerFragment scanner = PayTests.find(home, QrScannerFragment.class);
        // The camera is bypassed: a QR result with the JSON payload MID M100, SID S1 goes directly
        // to barcodeCallback. The merchant name shown for it is then asserted as CORNER CAFE.
        scanner.barcodeCallback.barcodeResult(new BarcodeResult(new Result("{\"MID\":\"M100\",\"SID\":\"S1\"}", null, null, BarcodeFormat.QR_CODE), null));
        settle();
        ScanNPayActivity pay = started(ScanNPayActivity.class);
        ScanNPayPaymentFragment form = PayTests.find(pay, ScanNPayPaymentFragment.class);
        assertEquals("CORNER CAFE", form.txtMerchantName.getText().toString());
        type(form.edtOrderId, orderId);
        type(form.edtAmount, amount);
        click(form.getView().findViewById(R.id.btnProceed));
        return PayTests.find(pay, ScanNPayConfirmFragment.class);
    }

    private void submitOtp(ScanNPayConfirmFragment confirm, String otp) {
        type(confirm.otpDialog.getView().findViewById(R.id.etOtp), otp);
        click(confirm.otpDialog.getView().findViewById(R.id.btnSubmitOtp));
    }

    @Test
    public void aMerchantIsPaidWithPointsAndOtp() throws Exception {
        ScanNPayConfirmFragment confirm = scanAndEnter("INV-77", "250");
        ScanNPayActivity pay = (ScanNPayActivity) confirm.getActivity();
        click(confirm.getView().findViewById(R.id.btnProceed));
        // The correct OTP is read from the server using the epay id in the confirm fragment's
        // initiate response.
        submitOtp(confirm, server.otps().latest(confirm.initiateResponse.getEpay_id()));
        assertEquals("INV-77", ((TextView) pay.findViewById(R.id.txt_order_id)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.txt_auth_code)).getText().length() == 6);
        // Paying 250 takes 1000 points off the seeded 50000.
        assertEquals(50000 - 1000, server.ledger().balance(MEMBER));
    }

    @Test
    public void aWrongOtpPaysNothingAndTheOtpCanBeResentThreeTimes() throws Exception {
        ScanNPayConfirmFragment confirm = scanAndEnter("INV-78", "100");
        click(confirm.getView().findViewById(R.id.btnProceed));
        // With 000000 submitted, the balance stays at 50000.
        submitOtp(confirm, "000000");
        assertEquals(50000, server.ledger().balance(MEMBER));
        // Three resends are counted, and a fourth tap shows the blocked message in a dialog.
        for (int i = 0; i < 3; i++) click(confirm.otpDialog.getView().findViewById(R.id.tvResendOtp));
        assertEquals(3, confirm.resendCount);
        click(confirm.otpDialog.getView().findViewById(R.id.tvResendOtp));
        assertEquals(confirm.getString(R.string.otp_blocked_msg),
                ((TextView) PayTests.inDialog(android.R.id.message)).getText().toString());
    }

    @Test
    public void aStoreReplyArrivingAfterTheScannerIsLeftOpensNothing() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // This first start only loads the program configuration. The screen the test drives is
        // built next through a controller, so that it can be destroyed.
        home(); // the start loads the program configuration that shows the scan tab
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        selectTab(home.get(), 2);
        QrScannerFragment scanner = PayTests.find(home.get(), QrScannerFragment.class);
        // Clears the activities already started by sign-in and home(), so the final null check
        // sees only what the late reply might start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // While the lock is held, the stores request is recorded but not answered, and the home
        // screen is destroyed before the reply comes.
        synchronized (server) { // the store reply is held back
            scanner.barcodeCallback.barcodeResult(new BarcodeResult(new Result("{\"MID\":\"M100\",\"SID\":\"S1\"}", null, null, BarcodeFormat.QR_CODE), null));
            await(() -> server.lastRequest("/merchant/stores") != null);
            home.pause().stop().destroy();
        }
        // A recorded status means the reply has gone out. settle lets the app handle it, after
        // which no activity may have started.
        await(() -> server.lastRequest("/merchant/stores").status() != 0);
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
