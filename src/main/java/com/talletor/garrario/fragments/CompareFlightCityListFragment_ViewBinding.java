/*
 * Connects CompareFlightCityListFragment's ten @BindView fields to views in its inflated layout
 * and clears them again. ButterKnife.bind in the fragment finds this class by name and calls the
 * constructor with the fragment and its root view. unbind sets each field back to null and may run
 * only once.
 */
package com.talletor.garrario.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class CompareFlightCityListFragment_ViewBinding implements Unbinder {
  private CompareFlightCityListFragment target;

  /**
   * Each lookup searches source for the id; findRequiredViewAsType throws if the view is missing
   * or of another type, naming the field in the message, so dropping one of these ids from the
   * layout fails at bind time.
   */
  @UiThread
  public CompareFlightCityListFragment_ViewBinding(CompareFlightCityListFragment target,
      View source) {
    this.target = target;

    target.mRecCities = Utils.findRequiredViewAsType(source, R.id.recities, "field 'mRecCities'", RecyclerView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ConstraintLayout.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    // mEmptyView is looked up as a plain View, matching its declared type, so no cast check
    // applies.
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
    CompareFlightCityListFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mRecCities = null;
    target.mMainLayout = null;
    target.mMainContent = null;
    target.mShimmerLayout = null;
    target.mEmptyView = null;
    target.mErrorPic = null;
    target.mBtnRetry = null;
    target.mBtnCancel = null;
    target.mBtnLayout = null;
    target.mTxtErrorMsg = null;
  }
}
