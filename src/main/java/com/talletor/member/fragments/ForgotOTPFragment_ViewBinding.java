/*
 * Binds and releases the fragment's six annotated view fields. The constructor looks up each view
 * by id in the inflated layout and casts it to its declared type, and fails with the quoted field
 * name if a view is missing. unbind clears the fields and the stored target.
 */
package com.talletor.member.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class ForgotOTPFragment_ViewBinding implements Unbinder {
  private ForgotOTPFragment target;

  @UiThread
  public ForgotOTPFragment_ViewBinding(ForgotOTPFragment target, View source) {
    this.target = target;

    target.mEdtEnterOTP = Utils.findRequiredViewAsType(source, R.id.edtEnterOTP, "field 'mEdtEnterOTP'", TextInputEditText.class);
    target.mInptEnterOTP = Utils.findRequiredViewAsType(source, R.id.inputEnterOTP, "field 'mInptEnterOTP'", TextInputLayout.class);
    target.mTxtResendOTP = Utils.findRequiredViewAsType(source, R.id.text_resend_otp, "field 'mTxtResendOTP'", CustomTextView.class);
    target.mBtnVerifyOTP = Utils.findRequiredViewAsType(source, R.id.btn_verify_otp, "field 'mBtnVerifyOTP'", Button.class);
    target.tvResendTimerMsg = Utils.findRequiredViewAsType(source, R.id.tvResendTimerMsg, "field 'tvResendTimerMsg'", CustomTextView.class);
    target.textAutoFetch = Utils.findRequiredViewAsType(source, R.id.textAutoFetch, "field 'textAutoFetch'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotOTPFragment target = this.target;
    // Because target is cleared just below, a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEnterOTP = null;
    target.mInptEnterOTP = null;
    target.mTxtResendOTP = null;
    target.mBtnVerifyOTP = null;
    target.tvResendTimerMsg = null;
    target.textAutoFetch = null;
  }
}
