/*
 * Connects a ProductListFragment to the views in its layout and clears those links again. The
 * constructor looks up each required view by id and assigns it to the fragment's field. It also
 * attaches debounced click listeners that call openSortDialog, cancel and retryApiCall. unbind
 * reverses this: it nulls the fragment's view fields, detaches the three listeners and drops its
 * own reference, so it can run only once per binding.
 */
package com.talletor.fenbelio.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  /**
   * Keeps the sort view so unbind can remove its click listener.
   */
  private View view7f0a0967;

  /**
   * Keeps the cancel button so unbind can remove its click listener.
   */
  private View view7f0a00b2;

  /**
   * Keeps the retry button so unbind can remove its click listener.
   */
  private View view7f0a00c2;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The same view fills a field and receives a click handler, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.view_sort, "field 'clSortLayout' and method 'openSortDialog'");
    target.clSortLayout = Utils.castView(view, R.id.view_sort, "field 'clSortLayout'", ConstraintLayout.class);
    view7f0a0967 = view;
    // A debounced listener ignores a second tap that comes before the first has finished
    // dispatching, so the sort dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSortDialog();
      }
    });
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The result is discarded: the cast only checks that the view is a CustomButton, and no field
    // stores it.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryApiCall();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure below still leaves this binding marked as
    // cleared.
    this.target = null;

    target.rvProductList = null;
    target.shimmerFrameLayout = null;
    target.clSortLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.progressBar = null;
    target.llEmptyLayout = null;

    // Removing the listeners stops these views from holding the anonymous handlers, which refer
    // back to the fragment.
    view7f0a0967.setOnClickListener(null);
    view7f0a0967 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
