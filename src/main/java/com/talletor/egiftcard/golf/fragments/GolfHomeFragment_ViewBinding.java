/*
 * Connects GolfHomeFragment to its inflated layout. The constructor finds each required view by id
 * and assigns it to the fragment's fields. It also wires the retry and cancel buttons to
 * retryApiCall and cancel through debounced click listeners. unbind undoes all of this and may run
 * only once.
 */
package com.talletor.egiftcard.golf.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class GolfHomeFragment_ViewBinding implements Unbinder {
  private GolfHomeFragment target;

  /**
   * Kept so unbind can detach the listener set on it.
   */
  private View viewBtnRetry;

  private View viewBtnCancel;

  @UiThread
  public GolfHomeFragment_ViewBinding(final GolfHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view is of another type; the text names the
    // field for that error.
    target.cityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cityRecyclerview, "field 'cityRecyclerview'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'llEmptyLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'retryApiCall'");
    viewBtnRetry = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts one retry,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retryApiCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfHomeFragment target = this.target;
    // A second call throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call is caught by the check above.
    this.target = null;

    target.cityRecyclerview = null;
    target.shimmerLayout = null;
    target.llEmptyLayout = null;
    target.tvErrorMsg = null;

    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
