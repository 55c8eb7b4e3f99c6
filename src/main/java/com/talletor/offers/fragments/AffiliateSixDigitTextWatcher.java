/*
 * Relays edits of the six-digit field to the fragment: for each change, onTextChanged calls
 * editTextSixDigit and then afterTextChanged passes the edited text on, while beforeTextChanged
 * does nothing.
 */
package com.talletor.offers.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class AffiliateSixDigitTextWatcher implements TextWatcher {
  private final AffiliateBottomSheetDialogFragment fragment;

  AffiliateSixDigitTextWatcher(AffiliateBottomSheetDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    this.fragment.editTextSixDigit();
  }

  @Override
  public void afterTextChanged(Editable editable) {
    this.fragment.afterTextChanged(editable);
  }
}
