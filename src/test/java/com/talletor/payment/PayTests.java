package com.talletor.payment;

import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.started;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.OtpBottomSheetDialogFragment;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.testing.ServerTest;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

/** Helpers shared by the pay area's tests (payment, scan & pay, movies, recharge, bill payment, goals). */
public final class PayTests {
    public static final String MOBILE = "9876543210";

    private PayTests() {
    }

    /** Clears what an earlier test class may leave in the app's process-wide state: the program
     *  configuration (so payment fetches it) and the point balance's first-load flag. */
    public static void freshPaymentState() {
        ProgramConfiguration.getInstance().setProgramModuleConfigs(null);
        PointBalancePresenter.firstLoad = true;
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
        ServerTest.settle();
    }

    /** The view with the id in the dialog shown last (a bottom sheet, for example). */
    public static <V extends View> V inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("no dialog shown");
        return dialog.findViewById(id);
    }

    /** The fragment shown in a container of the activity. */
    public static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** The fragment of the type anywhere in the activity (its fragments and their children). */
    public static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** PaymentActivity as the hand-off started it. */
    public static PaymentActivity paymentScreen() {
        return started(PaymentActivity.class);
    }

    /** On the pay screen: Pay now, then the OTP the member received on the sheet, Submit. */
    public static void payWithOtp(PaymentActivity pay, StandInServer server) {
        click(pay.findViewById(R.id.btnProceed));
        submitOtp(pay, server.otps().latest(MOBILE));
    }

    public static OtpBottomSheetDialogFragment otpSheet(PaymentActivity pay) {
        PaymentFragment fragment = (PaymentFragment) shown(pay, R.id.fragmentContainer);
        OtpBottomSheetDialogFragment sheet = fragment.otpDialog;
        if (sheet == null || !sheet.isAdded()) throw new AssertionError("the OTP sheet is not shown");
        return sheet;
    }

    public static void submitOtp(PaymentActivity pay, String otp) {
        OtpBottomSheetDialogFragment sheet = otpSheet(pay);
        type(sheet.getView().findViewById(R.id.etOtp), otp);
        click(sheet.getView().findViewById(R.id.btnSubmitOtp));
    }
}
