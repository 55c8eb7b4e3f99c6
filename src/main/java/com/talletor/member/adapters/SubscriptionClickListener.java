/*
 * Handles a tap on one subscription row's checkbox by telling the adapter's listener to subscribe
 * to, or unsubscribe from, that row's title.
 */
package com.talletor.member.adapters;

import android.view.View;

import com.talletor.member.fragments.SubscriptionFragment;

public final class SubscriptionClickListener implements View.OnClickListener {
  public final SubscriptionAdapter adapter;

  public final SubscriptionAdapter.SubscriptionViewHolder viewHolder;

  public final int position;

  public SubscriptionClickListener(SubscriptionAdapter adapter,
      SubscriptionAdapter.SubscriptionViewHolder viewHolder, int position) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // A CheckBox toggles itself before its click listener runs, so isChecked already holds the new
    // state.
    if (viewHolder.cbSubscribe.isChecked()) {
      ((SubscriptionFragment) adapter.listener).subscribeTopic(adapter.titles[position]);
    } else {
      ((SubscriptionFragment) adapter.listener).unsubscribeTopic(adapter.titles[position]);
    }
  }
}
