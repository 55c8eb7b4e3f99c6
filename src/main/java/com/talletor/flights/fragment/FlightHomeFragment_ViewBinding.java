/*
 * Binds FlightHomeFragment's three @BindView fields to views found by id in the inflated layout,
 * and sets them back to null on unbind. The ButterKnife.bind call in onCreateView is what creates
 * it.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomNonScrollViewPager;

public class FlightHomeFragment_ViewBinding implements Unbinder {
  private FlightHomeFragment target;

  @UiThread
  public FlightHomeFragment_ViewBinding(FlightHomeFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomNonScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mBtnSearchFlights = Utils.findRequiredViewAsType(source, R.id.btnSearchFlights, "field 'mBtnSearchFlights'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightHomeFragment target = this.target;
    // A second unbind is refused. The target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mBtnSearchFlights = null;
  }
}
