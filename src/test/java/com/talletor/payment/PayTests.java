package com.talletor.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.OtpBottomSheetDialogFragment;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.testing.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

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

    /** Runs the activity the app started last (created and resumed). */
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ServerTest.settle();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        ServerTest.settle();
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
        ServerTest.settle();
    }

    /** Texts of the shown TextViews under the root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The item view at a position of a RecyclerView, laid out first. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) throw new AssertionError("no row " + position + " of " + (rv.getAdapter() == null ? "no adapter" : rv.getAdapter().getItemCount()) + " lm=" + rv.getLayoutManager() + " attached=" + rv.isAttachedToWindow() + " children=" + rv.getChildCount() + " h=" + rv.getMeasuredHeight());
        return holder.itemView;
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
