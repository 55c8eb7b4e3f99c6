/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout, and
 * later undoes that in unbind. The constructor looks up each id in source, casts the view to the
 * field type, and keeps the two clickable views so their listeners can be cleared. unbind nulls
 * the fields and listeners and marks the binding as cleared.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.customviews.CustomTextView;

public class OtpFragmentSignUp_ViewBinding implements Unbinder {
    private OtpFragmentSignUp target;

    private View mTxtResendOTPView;

    private View buttonContinueView;

    @UiThread
    public OtpFragmentSignUp_ViewBinding(final OtpFragmentSignUp target, View source) {
        this.target = target;

        View view;
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", TextInputEditText.class);
        target.tvResendTimerMsg = Utils.findRequiredViewAsType(source, R.id.tvResendTimerMsg, "field 'tvResendTimerMsg'", CustomTextView.class);
        // The resend text view is both a bound field and a click target, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'mTxtResendOTP' and method 'onClickResendOtp'");
        target.mTxtResendOTP = Utils.castView(view, R.id.txtResendOtp, "field 'mTxtResendOTP'", CustomTextView.class);
        mTxtResendOTPView = view;
        // Debouncing listeners drop a click that follows another too closely, so a double tap does
        // not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickResendOtp();
            }
        });
        target.textAutoFetch = Utils.findRequiredViewAsType(source, R.id.textAutoFetch, "field 'textAutoFetch'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickContinueButton'");
        buttonContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContinueButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtpFragmentSignUp target = this.target;
        // A second unbind throws because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOtp = null;
        target.tvResendTimerMsg = null;
        target.mTxtResendOTP = null;
        target.textAutoFetch = null;

        // Listeners are detached so the views no longer hold a reference to the fragment.
        mTxtResendOTPView.setOnClickListener(null);
        mTxtResendOTPView = null;
        buttonContinueView.setOnClickListener(null);
        buttonContinueView = null;
    }
}
