/*
 * Binds the password-creation fragment's views and two click handlers from an inflated layout, and
 * undoes that binding on unbind. The constructor assigns each required view to a field on the
 * target and attaches debounced listeners that call the fragment's resend-OTP and next handlers.
 * unbind must run at most once, after the constructor: it clears the fragment's view fields and
 * detaches both listeners.
 */
package com.talletor.mgmmember.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class MgmCreatePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; setting it to null in unbind is what makes a
     * second unbind fail.
     */
    private MgmCreatePasswordFragment target;

    /**
     * Kept so unbind can detach the listener. btn_next has no field on the fragment, so
     * btnNextView is the only reference to that view.
     */
    private View txtResendOtpView;
    private View btnNextView;

    @UiThread
    public MgmCreatePasswordFragment_ViewBinding(final MgmCreatePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtHeading'", CustomTextView.class);
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", CustomEditText.class);
        // findRequiredView throws when the id is missing, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.txt_resend_otp, "field 'txtResendOtp' and method 'onClickResendOtp'");
        target.txtResendOtp = Utils.castView(view, R.id.txt_resend_otp, "field 'txtResendOtp'", CustomTextView.class);
        txtResendOtpView = view;
        // The debouncing listener drops further clicks that arrive before it re-enables, so a
        // quick double tap calls onClickResendOtp only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickResendOtp();
            }
        });
        target.txtOtpTimer = Utils.findRequiredViewAsType(source, R.id.txt_otp_timer, "field 'txtOtpTimer'", CustomTextView.class);
        target.etEnterPassword = Utils.findRequiredViewAsType(source, R.id.et_enter_password, "field 'etEnterPassword'", CustomEditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", CustomEditText.class);
        target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.tilNewPassword, "field 'tilNewPassword'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNextButton'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNextButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MgmCreatePasswordFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeading = null;
        target.etOtp = null;
        target.txtResendOtp = null;
        target.txtOtpTimer = null;
        target.etEnterPassword = null;
        target.etConfirmPassword = null;
        target.tilNewPassword = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views no
        // longer point back to the fragment.
        txtResendOtpView.setOnClickListener(null);
        txtResendOtpView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
