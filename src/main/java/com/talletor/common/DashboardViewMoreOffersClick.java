/*
 * Debounced click handler for the view-more-offers button; it only forwards the tap to the
 * fragment's onViewMoreOffersClick.
 */
package com.talletor.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardViewMoreOffersClick extends DebouncingOnClickListener {
  public final DashboardFragment target;

  public DashboardViewMoreOffersClick(DashboardFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewMoreOffersClick();
  }
}
