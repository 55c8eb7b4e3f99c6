/*
 * Forwards confirm-button clicks to SubscriptionFragment.subscribe; the debouncing base ignores
 * rapid repeat clicks, so one tap saves once.
 */
package com.talletor.member.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubscribeClickListener extends DebouncingOnClickListener {
  private final SubscriptionFragment fragment;

  public SubscribeClickListener(SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.subscribe();
  }
}
