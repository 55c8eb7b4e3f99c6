/*
 * Forwards each check change of the NRI box to ForgotPasswordFragment.onSelectedNri, which either
 * clears and hides the mobile block or shows it again.
 */
package com.talletor.member.fragments;

import android.widget.CompoundButton;

class ForgotPasswordNriCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public ForgotPasswordNriCheckedListener(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public final ForgotPasswordFragment fragment;

  @Override
  public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
    fragment.onSelectedNri(checked);
  }
}
