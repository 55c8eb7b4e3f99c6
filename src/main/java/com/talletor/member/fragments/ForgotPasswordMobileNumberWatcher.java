/*
 * Adapts the mobile field's text changes for the fragment. Only afterTextChanged acts, forwarding
 * to ForgotPasswordFragment.afterTextChanged so the length hint is recoloured after each edit,
 * including when onSelectedNri clears the text.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class ForgotPasswordMobileNumberWatcher implements TextWatcher {
  public ForgotPasswordMobileNumberWatcher(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public final ForgotPasswordFragment fragment;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    fragment.afterTextChanged(s);
  }
}
