/*
 * Sends a tap on the status screen's done button to the fragment's BackToHome method, with
 * ButterKnife's DebouncingOnClickListener filtering rapid repeat taps.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanAndPayStatusDoneClick extends DebouncingOnClickListener {
  public final ScanAndPayStatusFragment target;

  public ScanAndPayStatusDoneClick(ScanAndPayStatusFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View v) {
    target.BackToHome();
  }
}
