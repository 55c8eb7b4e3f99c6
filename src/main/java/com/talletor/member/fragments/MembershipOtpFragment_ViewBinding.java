/*
 * Connects MembershipOtpFragment to an inflated view. The constructor assigns the three view
 * fields and sets click listeners that call onClickResendOtp and onClickContinueButton; unbind
 * undoes this by clearing the fields and listeners. unbind may run only once per instance.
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
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class MembershipOtpFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the bindings as already released.
   */
  private MembershipOtpFragment target;

  private View txtResendOtpView;

  private View buttonContinueView;

  @UiThread
  public MembershipOtpFragment_ViewBinding(final MembershipOtpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type, so
    // the layout and the fields must stay in step.
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", TextInputEditText.class);
    target.tilOtp = Utils.findRequiredViewAsType(source, R.id.tilOtp, "field 'tilOtp'", TextInputLayout.class);
    target.textAutoFetch = Utils.findRequiredViewAsType(source, R.id.textAutoFetch, "field 'textAutoFetch'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "method 'onClickResendOtp'");
    txtResendOtpView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits double taps from sending repeat requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResendOtp();
      }
    });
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
    MembershipOtpFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtp = null;
    target.tilOtp = null;
    target.textAutoFetch = null;

    txtResendOtpView.setOnClickListener(null);
    txtResendOtpView = null;
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}
