/*
 * Sends a debounced tap on the confirm screen's proceed button to the fragment's onProceedClick,
 * as wired by ScanNPayConfirmFragment_ViewBinding.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanNPayProceedClick extends DebouncingOnClickListener {
  public final ScanNPayConfirmFragment target;

  public ScanNPayProceedClick(ScanNPayConfirmFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View v) {
    target.onProceedClick();
  }
}
