/*
 * Connects NearByOffersFragment's view fields and its two button handlers to the views of an
 * inflated layout, and removes those links in unbind. The constructor looks up each view by id and
 * fails with an exception naming the field if a view is missing or of the wrong type. Both buttons
 * forward their clicks, through a debouncing listener, to cancel and retryApiCall. unbind can run
 * only once: it nulls the target, so a second call throws.
 */
package com.talletor.eliteoffers.fragements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class NearByOffersFragment_ViewBinding implements Unbinder {
  private NearByOffersFragment target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View cancelButtonView;

  private View retryButtonView;

  @UiThread
  public NearByOffersFragment_ViewBinding(final NearByOffersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class, so a
    // layout mismatch fails here rather than later.
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rv_near_by_offers, "field 'rvOfferList'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The cast only checks that the view is a CustomButton; the result is discarded because the
    // fragment has no field for it.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    cancelButtonView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryApiCall();
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByOffersFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfferList = null;
    target.shimmerLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;
    target.progressBar = null;
    target.relLayProductList = null;

    // Clearing the listeners removes the anonymous classes that hold the fragment reference.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
