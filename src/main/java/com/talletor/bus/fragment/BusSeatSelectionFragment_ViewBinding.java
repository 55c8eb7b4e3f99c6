/*
 * Connects a BusSeatSelectionFragment to the views in its layout and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under the given root and stores it in a field of the fragment. unbind clears those same fields
 * and the stored target, so it can succeed only once per binding.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class BusSeatSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BusSeatSelectionFragment target;

  /**
   * Must run on the main thread. Each lookup throws if the id is absent under source or the view
   * has the wrong type. The quoted field text only appears in that error message.
   */
  @UiThread
  public BusSeatSelectionFragment_ViewBinding(BusSeatSelectionFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", ConstraintLayout.class);
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtBusSeatsAvail = Utils.findRequiredViewAsType(source, R.id.txt_bus_seats, "field 'mTxtBusSeatsAvail'", CustomTextView.class);
    target.mTxtBusTime = Utils.findRequiredViewAsType(source, R.id.txt_bus_time, "field 'mTxtBusTime'", CustomTextView.class);
    target.mRecBusType = Utils.findRequiredViewAsType(source, R.id.rec_seat_type, "field 'mRecBusType'", RecyclerView.class);
    target.mLayoutSeat = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mLayoutSeat'", ConstraintLayout.class);
    // This is the only lookup without a type argument, so the field receives a plain View with no
    // cast.
    target.mLayoutBusSeat = Utils.findRequiredView(source, R.id.layout_bus_seat, "field 'mLayoutBusSeat'");
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.cvTabs, "field 'mTabView'", MaterialCardView.class);
    target.cvSeatIndicator = Utils.findRequiredViewAsType(source, R.id.cv_seat_indicator, "field 'cvSeatIndicator'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusSeatSelectionFragment target = this.target;
    // Guards against unbinding twice: the first call nulls this.target, so any later call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every reference the constructor set, in the same order, so the fragment keeps none of
    // the bound layout's views. A field added to the constructor needs a matching line here.
    target.mTabLayout = null;
    target.mBtnContinue = null;
    target.shimmerFrameLayout = null;
    target.mMainLayout = null;
    target.mTxtBusName = null;
    target.mTxtBusSeatsAvail = null;
    target.mTxtBusTime = null;
    target.mRecBusType = null;
    target.mLayoutSeat = null;
    target.mLayoutBusSeat = null;
    target.mTabView = null;
    target.cvSeatIndicator = null;
  }
}
