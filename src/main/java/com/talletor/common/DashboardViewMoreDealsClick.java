/*
 * Debounced click handler for the view-more-deals button; it only forwards the tap to the
 * fragment's onViewMoreDealsClick.
 */
package com.talletor.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardViewMoreDealsClick extends DebouncingOnClickListener {
  public final DashboardFragment target;

  public DashboardViewMoreDealsClick(DashboardFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewMoreDealsClick();
  }
}
