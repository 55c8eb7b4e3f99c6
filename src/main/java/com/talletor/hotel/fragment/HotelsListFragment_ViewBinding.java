/*
 * Binds the hotel list layout's views into HotelsListFragment fields, wires the retry and cancel
 * buttons, and undoes both in unbind. The constructor looks up each view by id with Butter Knife's
 * Utils, which throws if a view is missing or has the wrong type. A layout change that drops or
 * retypes an id therefore fails when the fragment binds, not later. The two button views are kept
 * in fields so that unbind can detach their listeners.
 */
package com.talletor.hotel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelsListFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared, so a second unbind throws.
   */
  private HotelsListFragment target;

  private View viewRetry;

  private View viewCancel;

  @UiThread
  public HotelsListFragment_ViewBinding(final HotelsListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewHotelList = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelList, "field 'recyclerViewHotelList'", RecyclerView.class);
    target.HotelListTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelListTabLayout, "field 'HotelListTabLayout'", TabLayout.class);
    target.shimmerHotelListView = Utils.findRequiredViewAsType(source, R.id.shimmerHotelListView, "field 'shimmerHotelListView'", ShimmerFrameLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // The error image is only checked for presence; it is not kept on the fragment.
    Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    // Strings such as "method 'onClickRetry'" only describe the binding in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    viewRetry = view;
    view.setOnClickListener(new HotelsListRetryClick(target));
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new HotelsListCancelClick(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails at the
    // check above instead of repeating the work.
    this.target = null;

    target.recyclerViewHotelList = null;
    target.HotelListTabLayout = null;
    target.shimmerHotelListView = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;

    // Removing the listeners drops their final references to the fragment.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
