/*
 * Connects a ResetPasswordFragment to its inflated layout: the constructor finds each required
 * view by id, casts it and stores it in the fragment's public fields. It also wires two callbacks,
 * a text watcher on the new-password field that forwards to afterTextChanged and a debounced click
 * on the resend link that forwards to onClickResendOtp. unbind reverses this by nulling the fields
 * and detaching both listeners, and a second call throws.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Kept so unbind can remove the watcher from the same view it was added to.
   */
  private View edtNewPasswordView;

  private TextWatcher edtNewPasswordTextWatcher;

  private View textResendOtpView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the exception if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.edtNewPassword, "field 'mEdtNewPassword' and method 'afterTextChanged'");
    target.mEdtNewPassword = Utils.castView(view, R.id.edtNewPassword, "field 'mEdtNewPassword'", TextInputEditText.class);
    edtNewPasswordView = view;
    // Only afterTextChanged forwards to the fragment; the other two callbacks are left empty.
    edtNewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(edtNewPasswordTextWatcher);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'mEdtConfirmPassword'", TextInputEditText.class);
    target.mInputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'mInputNewPassword'", TextInputLayout.class);
    target.mInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'mInputConfirmPassword'", TextInputLayout.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mBtnUpdate'", CustomButton.class);
    target.mEdtEnterOTP = Utils.findRequiredViewAsType(source, R.id.edtEnterOTP, "field 'mEdtEnterOTP'", TextInputEditText.class);
    target.mInptEnterOTP = Utils.findRequiredViewAsType(source, R.id.inputEnterOTP, "field 'mInptEnterOTP'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.text_resend_otp, "field 'mTxtResendOTP' and method 'onClickResendOtp'");
    target.mTxtResendOTP = Utils.castView(view, R.id.text_resend_otp, "field 'mTxtResendOTP'", CustomTextView.class);
    textResendOtpView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // sends one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickResendOtp();
      }
    });
    target.tvResendTimerMsg = Utils.findRequiredViewAsType(source, R.id.tvResendTimerMsg, "field 'tvResendTimerMsg'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast with this exception instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtNewPassword = null;
    target.mEdtConfirmPassword = null;
    target.mInputNewPassword = null;
    target.mInputConfirmPassword = null;
    target.mBtnUpdate = null;
    target.mEdtEnterOTP = null;
    target.mInptEnterOTP = null;
    target.mTxtResendOTP = null;
    target.tvResendTimerMsg = null;

    ((TextView) edtNewPasswordView).removeTextChangedListener(edtNewPasswordTextWatcher);
    edtNewPasswordTextWatcher = null;
    edtNewPasswordView = null;
    textResendOtpView.setOnClickListener(null);
    textResendOtpView = null;
  }
}
