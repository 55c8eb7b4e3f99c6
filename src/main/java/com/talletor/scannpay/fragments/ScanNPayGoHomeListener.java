package com.talletor.scannpay.fragments;

import android.content.DialogInterface;

import com.talletor.utility.Utils;

/**
 * Button handler for the too-many-failures dialog. Any button sends the user home.
 */
class ScanNPayConfirmFragment$5 implements DialogInterface.OnClickListener {
  public final ScanNPayConfirmFragment fragment;

  public ScanNPayConfirmFragment$5(ScanNPayConfirmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Utils.goHome(fragment.getActivity());
  }
}
