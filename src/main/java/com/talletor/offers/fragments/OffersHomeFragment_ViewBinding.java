/*
 * Connects an offers home layout to an OffersHomeFragment by storing six views in its fields and
 * routing three clicks to its cancel, retry and search methods, then undoes all of it in unbind.
 * The constructor fails at once if any id is missing or has the wrong view type. It keeps each
 * clickable view in its own field so unbind can detach those listeners later. unbind works only
 * once, because it clears the target first.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;

public class OffersHomeFragment_ViewBinding implements Unbinder {
  private OffersHomeFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the fragment does not
   * keep a cancel or search field.
   */
  private View btnCancelView;

  private View btnRetryView;

  private View tvSearchView;

  @UiThread
  public OffersHomeFragment_ViewBinding(final OffersHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // Type check only; the cancel button is not stored on the fragment.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    btnCancelView = view;
    // Clicks pass through a debouncing listener, which filters rapid repeated taps before doClick
    // reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryApiCall();
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    // Search has a click method but no fragment field, so the view is only looked up and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onSearchClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersHomeFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.shimmerLayout = null;
    target.btnRetry = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    // Listeners are removed because each one captures the fragment; leaving them attached would
    // keep it reachable from the views.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
