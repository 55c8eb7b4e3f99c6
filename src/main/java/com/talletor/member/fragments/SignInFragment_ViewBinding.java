/*
 * Binds SignInFragment's annotated fields to views found by id in the inflated layout, and clears
 * them again on unbind. ButterKnife.bind in SignInFragment's onCreateView creates this object.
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

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the bindings as cleared.
   */
  private SignInFragment target;

  @UiThread
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is used in the library's error if the id is
    // missing or the view has another type.
    target.edtLoginUserId = Utils.findRequiredViewAsType(source, R.id.userID, "field 'edtLoginUserId'", TextInputEditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'edtLoginPassword'", TextInputEditText.class);
    target.txtForgetLoginId = Utils.findRequiredViewAsType(source, R.id.forgetuserid, "field 'txtForgetLoginId'", CustomTextView.class);
    target.txtForgetLoginPswd = Utils.findRequiredViewAsType(source, R.id.forgetpswd, "field 'txtForgetLoginPswd'", CustomTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.txtInputLoginUserId = Utils.findRequiredViewAsType(source, R.id.inputUserID, "field 'txtInputLoginUserId'", TextInputLayout.class);
    target.txtInputLoginPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'txtInputLoginPassword'", TextInputLayout.class);
    target.mTxtSignUp = Utils.findRequiredViewAsType(source, R.id.text_sign_up, "field 'mTxtSignUp'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.edtLoginUserId = null;
    target.edtLoginPassword = null;
    target.txtForgetLoginId = null;
    target.txtForgetLoginPswd = null;
    target.btnLogin = null;
    target.txtInputLoginUserId = null;
    target.txtInputLoginPassword = null;
    target.mTxtSignUp = null;
  }
}
