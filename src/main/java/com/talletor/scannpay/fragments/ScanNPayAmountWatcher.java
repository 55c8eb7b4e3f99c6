/*
 * Watches the confirm screen's amount field. On each change it resets both balance labels to their
 * normal colours, which clears the red that onProceedClick sets for an amount above the balance,
 * and refreshes the debit summary through showAmountDetails.
 */
package com.talletor.scannpay.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.centrewardz.R;

class ScanNPayAmountWatcher implements TextWatcher {
  public final ScanNPayConfirmFragment fragment;

  public ScanNPayAmountWatcher(ScanNPayConfirmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.txt_available.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.gray_90));
    fragment.txtAmountAvailable.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.black));
    // The field is read directly rather than from s; an empty field is shown as 0 so
    // showAmountDetails always gets a parsable number.
    if(!TextUtils.isEmpty(fragment.edtAmount.getText().toString())) {
      fragment.showAmountDetails(fragment.edtAmount.getText().toString());
    } else {
      fragment.showAmountDetails("0");
    }
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }
}
