/*
 * Binds a ProductListFragment's views from an inflated layout, wires four of them to click
 * listeners, and undoes all of this on unbind. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the fragment. For tvSort, btnCancel, btnRetry and
 * tvFilter it also keeps the view here and attaches a listener that calls back into the fragment.
 * unbind may run once after construction: it nulls the fragment's fields, detaches every listener
 * and clears the stored views.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class ProductListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null means the bindings are already
   * gone.
   */
  private ProductListFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, since btnCancel and
   * btnRetry are never stored on the fragment.
   */
  private View viewTvSort;

  private View viewBtnCancel;

  private View viewBtnRetry;

  private View viewTvFilter;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and names the field in the message.
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // Found untyped first because the same view is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'openSortDialog'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new ProductListSortClick(target));
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The cast result is dropped; the call only checks that the button is a CustomButton.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    viewBtnCancel = view;
    view.setOnClickListener(new ProductListCancelClick(target));
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    viewBtnRetry = view;
    view.setOnClickListener(new ProductListRetryClick(target));
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClickOfFilter'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new ProductListFilterClick(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayProductList = null;
    target.progressBar = null;
    target.rvProductList = null;
    target.shimmerFrameLayout = null;
    target.tvSort = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.llEmptyLayout = null;
    target.tvFilter = null;

    // Removing the listeners drops their reference to the fragment before the stored views are
    // released.
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
  }
}
