/*
 * Dialog button listener that sends the user to the home screen through Utils.goHome; both the
 * resend limit and the invalid-OTP limit use it.
 */
package com.talletor.scannpay.fragments;

import android.content.DialogInterface;

import com.talletor.utility.Utils;

class ScanNPayGoHomeListener implements DialogInterface.OnClickListener {
  public final ScanNPayConfirmFragment fragment;

  public ScanNPayGoHomeListener(ScanNPayConfirmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Utils.goHome(fragment.getActivity());
  }
}
