/*
 * Wires an EVoucherFragment to its inflated layout. The constructor looks up the voucher list,
 * shimmer placeholder, error image and message, and empty-state layout by id and stores them in
 * the fragment's fields. It also attaches debounced click handlers to the cancel and retry buttons
 * that call back into the fragment. unbind reverses this by nulling those fields and detaching
 * both listeners; it runs once after the constructor, and a second call throws.
 */
package com.talletor.egiftcard.fragments;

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
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class EVoucherFragment_ViewBinding implements Unbinder {
  private EVoucherFragment target;

  /**
   * The cancel button is kept here so that unbind can remove its click listener.
   */
  private View view7f0a00b2;

  /**
   * The retry button is kept for the same reason.
   */
  private View view7f0a00c2;

  @UiThread
  public EVoucherFragment_ViewBinding(final EVoucherFragment target, View source) {
    this.target = target;

    View view;
    target.rvVoucherList = Utils.findRequiredViewAsType(source, R.id.voucherList, "field 'rvVoucherList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    view7f0a00b2 = view;
    // The listener is debounced, so a quick burst of taps does not call cancel over and over.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeated unbind fail the check above.
    this.target = null;

    target.rvVoucherList = null;
    target.shimmerFrameLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    // Removing the listeners stops late clicks from reaching a fragment whose views have been
    // released.
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
