/*
 * Connects ExpiryPointFragment's annotated fields and click handlers to the views of its inflated
 * layout, and undoes the link on unbind. It is created by the ButterKnife.bind(this, view) call in
 * the fragment.
 */
package com.talletor.common.fragments;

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

public class ExpiryPointFragment_ViewBinding implements Unbinder {
  private ExpiryPointFragment target;

  private View view7f0a00c2;

  private View view7f0a00b2;

  @UiThread
  public ExpiryPointFragment_ViewBinding(final ExpiryPointFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.rvExpiry = Utils.findRequiredViewAsType(source, R.id.rvExpiry, "field 'rvExpiry'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    view7f0a00c2 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap on retry calls onClickRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    view7f0a00b2 = view;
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
    ExpiryPointFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners means the fragment and the listeners no longer hold the
    // old views.
    target.rvExpiry = null;
    target.shimmerLayout = null;
    target.llBtnLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
  }
}
