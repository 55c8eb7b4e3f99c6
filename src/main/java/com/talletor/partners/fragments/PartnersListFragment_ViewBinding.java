/*
 * Binds PartnersListFragment's views from the inflated layout and wires the cancel and retry
 * buttons to cancel() and retryApiCall() through debouncing click listeners. The constructor fills
 * the fragment's public view fields and keeps the two button views. unbind clears those fields and
 * listeners, and it can run only once.
 */
package com.talletor.partners.fragments;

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

public class PartnersListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private PartnersListFragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View cancelButtonView;

  private View retryButtonView;

  @UiThread
  public PartnersListFragment_ViewBinding(final PartnersListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.rvPartnersList = Utils.findRequiredViewAsType(source, R.id.rvPartnersList, "field 'rvPartnersList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The cast result is not kept; the call only checks that btnCancel is a CustomButton.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    cancelButtonView = view;
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeats before calling the
    // fragment.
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
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersListFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartnersList = null;
    target.shimmerFrameLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.llEmptyLayout = null;
    target.searchView = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
