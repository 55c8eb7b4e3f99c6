/*
 * Forwards a tap on the proceed button to the fragment's onProceedClick, with the debouncing base
 * class ignoring taps that follow in quick succession.
 */
package com.talletor.offers.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AffiliateProceedClickListener extends DebouncingOnClickListener {
  private final AffiliateBottomSheetDialogFragment fragment;

  AffiliateProceedClickListener(AffiliateBottomSheetDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onProceedClick();
  }
}
