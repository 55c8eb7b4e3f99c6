/*
 * Handles editor actions on the user id field. IME_ACTION_NEXT moves focus to the fragment's
 * mobile field and returns true to mark it consumed, and any other action returns false so the
 * default handling still applies.
 */
package com.talletor.member.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ForgotPasswordUserIdNextAction implements TextView.OnEditorActionListener {
  public ForgotPasswordUserIdNextAction(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public final ForgotPasswordFragment fragment;

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      fragment.edtRegisterMobileNo.requestFocus();
      return true;
    }
    return false;
  }
}
