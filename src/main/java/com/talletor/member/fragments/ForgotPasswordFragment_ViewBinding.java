/*
 * Connects ForgotPasswordFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it in the fragment's public fields, then attaches
 * a ForgotPasswordMobileNumberWatcher to the mobile field and a ForgotPasswordNriCheckedListener
 * to the NRI box. Those two views and the watcher are kept so that unbind can detach exactly those
 * listeners. unbind clears the fragment's view fields and may be called only once.
 */
package com.talletor.member.fragments;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which makes a second unbind throw IllegalStateException.
   */
  private ForgotPasswordFragment target;

  private View mobileNumberView;

  private TextWatcher mobileNumberTextWatcher;

  private View nriCheckBoxView;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each description string appears only in the error ButterKnife raises when the id is missing
    // or the view has a different type.
    target.edtRegisterUserId = Utils.findRequiredViewAsType(source, R.id.registerUserID, "field 'edtRegisterUserId'", TextInputEditText.class);
    // The view is fetched untyped first so the same instance serves both the field cast and the
    // text-watcher registration.
    view = Utils.findRequiredView(source, R.id.registermobileNumber, "field 'edtRegisterMobileNo' and method 'afterTextChanged'");
    target.edtRegisterMobileNo = Utils.castView(view, R.id.registermobileNumber, "field 'edtRegisterMobileNo'", TextInputEditText.class);
    mobileNumberView = view;
    // The watcher is stored because removeTextChangedListener in unbind needs this exact instance.
    mobileNumberTextWatcher = new ForgotPasswordMobileNumberWatcher(target);
    ((TextView) view).addTextChangedListener(mobileNumberTextWatcher);
    target.inputRegUserId = Utils.findRequiredViewAsType(source, R.id.inputRegUserID, "field 'inputRegUserId'", TextInputLayout.class);
    target.inputRegMobileNo = Utils.findRequiredViewAsType(source, R.id.inputRegMobile, "field 'inputRegMobileNo'", TextInputLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvMobileNoInfo = Utils.findRequiredViewAsType(source, R.id.tvMobileNoInfo, "field 'tvMobileNoInfo'", CustomTextView.class);
    target.llMobileView = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'llMobileView'", LinearLayout.class);
    target.edtRegisterEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'edtRegisterEmailId'", TextInputEditText.class);
    // Same pattern as the mobile field: the untyped view is kept so unbind can remove the check
    // listener from it.
    view = Utils.findRequiredView(source, R.id.is_nri, "field 'cbIsNri' and method 'onSelectedNri'");
    target.cbIsNri = Utils.castView(view, R.id.is_nri, "field 'cbIsNri'", CheckBox.class);
    nriCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ForgotPasswordNriCheckedListener(target));
    // The view is only required to be present; it is not kept.
    Utils.findRequiredViewAsType(source, R.id.tvOR, "field 'tvOR'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no references into a view hierarchy that
    // has been torn down.
    target.edtRegisterUserId = null;
    target.edtRegisterMobileNo = null;
    target.inputRegUserId = null;
    target.inputRegMobileNo = null;
    target.btnSubmit = null;
    target.tvMobileNoInfo = null;
    target.llMobileView = null;
    target.edtRegisterEmailId = null;
    target.cbIsNri = null;

    ((TextView) mobileNumberView).removeTextChangedListener(mobileNumberTextWatcher);
    mobileNumberTextWatcher = null;
    mobileNumberView = null;
    ((CompoundButton) nriCheckBoxView).setOnCheckedChangeListener(null);
    nriCheckBoxView = null;
  }
}
