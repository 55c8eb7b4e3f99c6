/*
 * Binds each RedeemPointFragment view field by id, checking the expected type. It also attaches
 * debouncing click listeners that call onClickRetry and onClickCancel. The two button views are
 * kept in fields of this class so unbind can remove their listeners. Unbind clears every field it
 * set on the fragment, then detaches and drops both buttons, which leaves the fragment's views
 * free to be released. It clears the target first, so a second unbind throws instead of failing on
 * null views.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class RedeemPointFragment_ViewBinding implements Unbinder {
  private RedeemPointFragment target;

  private View btnRetry;

  private View btnCancel;

  @UiThread
  public RedeemPointFragment_ViewBinding(final RedeemPointFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvRedeemHistory, "field 'rvHistory'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetry = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a quick double tap cannot start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is set
    // to null.
    RedeemPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.shimmerLayout = null;
    target.progressBar = null;
    target.llBtnLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    btnRetry.setOnClickListener(null);
    btnRetry = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
