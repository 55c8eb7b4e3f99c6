/*
 * Connects the fragment's fields to views in the inflated layout and routes the retry and cancel
 * buttons to onClickRetry and onClickClose. The constructor does all the lookups at once. unbind
 * reverses them, clearing the fields and listeners so the fragment holds no views afterwards.
 */
package com.talletor.recharge.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;

public class RechargePlansParentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private RechargePlansParentFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View btnRetryView;

  private View btnCancelView;

  @UiThread
  public RechargePlansParentFragment_ViewBinding(final RechargePlansParentFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.viewPlansTabLayout = Utils.findRequiredViewAsType(source, R.id.viewPlansTabLayout, "field 'viewPlansTabLayout'", TabLayout.class);
    target.viewPlansPager = Utils.findRequiredViewAsType(source, R.id.viewPlansPager, "field 'viewPlansPager'", CustomNonScrollViewPager.class);
    target.shimmerLayoutRechargePlans = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutRechargePlans, "field 'shimmerLayoutRechargePlans'", ShimmerFrameLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    // The debouncing listener drops a click that follows another before the first is handled, so a
    // double tap does not start two fetches or two back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickClose'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePlansParentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPlansTabLayout = null;
    target.viewPlansPager = null;
    target.shimmerLayoutRechargePlans = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;

    // Removing the listeners drops their reference to the fragment held through target.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
