/*
 * Forwards sign-up submit clicks to SignUpFragment.submitButton; the debouncing base ignores rapid
 * repeat clicks.
 */
package com.talletor.member.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpSubmitClickListener extends DebouncingOnClickListener {
  private final SignUpFragment fragment;

  public SignUpSubmitClickListener(SignUpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submitButton();
  }
}
