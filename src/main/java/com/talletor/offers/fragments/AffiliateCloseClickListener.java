/*
 * Forwards a tap on the close view to the fragment's onCloseClick, with the debouncing base class
 * ignoring taps that follow in quick succession.
 */
package com.talletor.offers.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AffiliateCloseClickListener extends DebouncingOnClickListener {
  private final AffiliateBottomSheetDialogFragment fragment;

  AffiliateCloseClickListener(AffiliateBottomSheetDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onCloseClick();
  }
}
