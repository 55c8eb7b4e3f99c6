/*
 * Connects GolfPlayLearnFragment to its layout. The constructor finds each annotated view in the
 * given root and stores it in the fragment's field. It also wires the cancel and retry buttons to
 * cancel and retryApiCall through debounced click listeners. unbind undoes this once, clearing the
 * fields and listeners; a second call throws IllegalStateException.
 */
package com.talletor.egiftcard.golf.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class GolfPlayLearnFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. Null marks the binding as already released.
   */
  private GolfPlayLearnFragment target;

  /**
   * This field and the next hold the button views only so that unbind can remove their click
   * listeners.
   */
  private View view7f0a00b2;

  private View view7f0a00c2;

  @UiThread
  public GolfPlayLearnFragment_ViewBinding(final GolfPlayLearnFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the view is missing or has another type.
    target.rvGolfList = Utils.findRequiredViewAsType(source, R.id.rv_golf_list, "field 'rvGolfList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The cast only checks that the view is a CustomButton. The result is discarded because the
    // fragment keeps no field for the button.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    view7f0a00b2 = view;
    // The debouncing listener ignores a further click that arrives before the pending one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retryApiCall();
      }
    });
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.searchbox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchbox'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfPlayLearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the check above.
    this.target = null;

    target.rvGolfList = null;
    target.shimmerFrameLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.llEmptyLayout = null;
    target.searchbox = null;

    // Removing the listeners drops the anonymous classes' references to target.
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
