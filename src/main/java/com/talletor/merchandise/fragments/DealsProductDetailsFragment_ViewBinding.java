/*
 * Connects a DealsProductDetailsFragment to the views of its inflated layout, and later releases
 * them. The constructor looks up each required view by id in the source view, casts it to the
 * declared type and stores it in the matching fragment field. It also attaches debounced click
 * handlers to the filter and sort labels, which call back into the fragment. unbind reverses this
 * by nulling the fragment fields and detaching both click listeners, so it must run after the
 * constructor and only once, since a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class DealsProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a null value marks the binding as
   * already released.
   */
  private DealsProductDetailsFragment target;

  /**
   * The filter and sort views are kept here, apart from the fragment fields, so that unbind can
   * still remove their click listeners after it has nulled those fields.
   */
  private View viewTvFilter;

  private View viewTvSort;

  @UiThread
  public DealsProductDetailsFragment_ViewBinding(final DealsProductDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is absent or the view
    // has another type, so a layout missing any of these ids cannot be bound.
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // The cancel and retry buttons are only checked for presence and type. The result is not
    // stored, and no click handler is attached here.
    Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler, and the description quotes both so
    // that a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClickOfFilter'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls onClickOfFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'openSortDialog'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSortDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealsProductDetailsFragment target = this.target;
    // Guards against a second unbind. The target is copied to a local and the field is nulled
    // before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayProductList = null;
    target.rvProductList = null;
    target.shimmerFrameLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.llEmptyLayout = null;
    target.progressBar = null;
    target.tvFilter = null;
    target.tvSort = null;

    // The anonymous listeners capture target, so they are removed here to stop these views from
    // keeping the fragment reachable.
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
  }
}
