/*
 * Wires a bus detail list fragment to its inflated layout by looking up each view by id and
 * storing it in one of the fragment's fields, then releases those references on request. The
 * constructor runs on the UI thread after the layout is inflated and fills all fifteen fields
 * before it returns. unbind is the single matching teardown call, and a second call fails. The
 * binder shares no state with the fragment beyond the fields it writes.
 */
package com.talletor.bus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusDetailListFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the same fragment's fields; it becomes null after the first
   * unbind, which is how a repeated call is detected.
   */
  private BusDetailListFragment target;

  @UiThread
  public BusDetailListFragment_ViewBinding(BusDetailListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another class, so a layout that drops an id fails here
    // rather than later with a null field.
    target.mTodayDate = Utils.findRequiredViewAsType(source, R.id.date1, "field 'mTodayDate'", CustomTextView.class);
    target.mTommrowDate = Utils.findRequiredViewAsType(source, R.id.date2, "field 'mTommrowDate'", CustomTextView.class);
    target.mTommrowNextDate = Utils.findRequiredViewAsType(source, R.id.date3, "field 'mTommrowNextDate'", CustomTextView.class);
    target.mFilterEarliest = Utils.findRequiredViewAsType(source, R.id.filter_earliest, "field 'mFilterEarliest'", CustomTextView.class);
    target.mFilterPrice = Utils.findRequiredViewAsType(source, R.id.filter_price, "field 'mFilterPrice'", CustomTextView.class);
    target.mFilterFastest = Utils.findRequiredViewAsType(source, R.id.filter_fastest, "field 'mFilterFastest'", CustomTextView.class);
    target.mRecyclerBus = Utils.findRequiredViewAsType(source, R.id.rec_bus_list, "field 'mRecyclerBus'", RecyclerView.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", ConstraintLayout.class);
    // The empty-state container is looked up without a type check and is kept as a plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
    target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
    target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binder already counts as unbound
    // while they are being nulled.
    this.target = null;

    // Setting every view field back to null leaves the fragment holding no views once its view
    // hierarchy is gone, so that hierarchy can be collected while the fragment object lives on.
    target.mTodayDate = null;
    target.mTommrowDate = null;
    target.mTommrowNextDate = null;
    target.mFilterEarliest = null;
    target.mFilterPrice = null;
    target.mFilterFastest = null;
    target.mRecyclerBus = null;
    target.mShimmerLayout = null;
    target.mMainLayout = null;
    target.mEmptyView = null;
    target.mErrorPic = null;
    target.mBtnRetry = null;
    target.mBtnCancel = null;
    target.mBtnLayout = null;
    target.mTxtErrorMsg = null;
  }
}
