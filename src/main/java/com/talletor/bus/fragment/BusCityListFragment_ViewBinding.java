/*
 * Looks up each @BindView view of BusCityListFragment in the inflated layout and writes it into
 * the matching fragment field; unbind clears them again. Utils.findRequiredViewAsType throws if an
 * id is missing or the view has the wrong class, so a layout mismatch fails at bind time rather
 * than later. The constructor runs from ButterKnife.bind(this, view) in onCreateView, with source
 * being that inflated view.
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

public class BusCityListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind then throws IllegalStateException.
   */
  private BusCityListFragment target;

  @UiThread
  public BusCityListFragment_ViewBinding(BusCityListFragment target, View source) {
    this.target = target;

    target.mRecCities = Utils.findRequiredViewAsType(source, R.id.recities, "field 'mRecCities'", RecyclerView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ConstraintLayout.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    // Plain findRequiredView is used because mEmptyView is declared as View, so no type check or
    // cast is needed.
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
    BusCityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches a repeated call; nulling the
    // fields drops the fragment's references to the old view hierarchy.
    this.target = null;

    target.mRecCities = null;
    target.mMainLayout = null;
    target.mShimmerLayout = null;
    target.mEmptyView = null;
    target.mErrorPic = null;
    target.mBtnRetry = null;
    target.mBtnCancel = null;
    target.mBtnLayout = null;
    target.mTxtErrorMsg = null;
  }
}
