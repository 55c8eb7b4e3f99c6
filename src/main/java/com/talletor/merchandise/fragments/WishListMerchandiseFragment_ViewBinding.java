/*
 * Binds the wish list fragment's fields to views of its layout and connects the cancel and retry
 * buttons to the fragment. The constructor looks up each id and fails if a view is missing or of
 * the wrong type. It assigns the results to the fragment's public fields and installs debounced
 * listeners for the two buttons. unbind nulls those fields and removes the listeners, and it may
 * be called only once.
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

public class WishListMerchandiseFragment_ViewBinding implements Unbinder {
  private WishListMerchandiseFragment target;

  private View btnCancelView;

  private View btnRetryView;

  @UiThread
  public WishListMerchandiseFragment_ViewBinding(final WishListMerchandiseFragment target,
      View source) {
    this.target = target;

    View view;
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // ivErrorPic and llBtnLayout are looked up only to check that they exist with the expected
    // type. The results are not kept.
    Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // btnCancel has no field in the fragment, so only this class holds it, which lets unbind
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    btnCancelView = view;
    view.setOnClickListener(new WishListCancelClick(target));
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    // btnRetry is stored in the fragment, which toggles its visibility, and is also kept here so
    // its listener can be removed.
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    btnRetryView = view;
    view.setOnClickListener(new WishListRetryClick(target));
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListMerchandiseFragment target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayProductList = null;
    target.progressBar = null;
    target.rvProductList = null;
    target.shimmerFrameLayout = null;
    target.tvErrorMsg = null;
    target.btnRetry = null;
    target.llEmptyLayout = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
