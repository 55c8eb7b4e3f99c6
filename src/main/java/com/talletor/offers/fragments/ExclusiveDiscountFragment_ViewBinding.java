/*
 * Butter Knife binding that sets the tab and pager fields of ExclusiveDiscountFragment from the
 * inflated view and clears them again on unbind.
 */
package com.talletor.offers.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabs and the pager of ExclusiveDiscountFragment.
 */
public class ExclusiveDiscountFragment_ViewBinding implements Unbinder {
  private ExclusiveDiscountFragment target;

  @UiThread
  public ExclusiveDiscountFragment_ViewBinding(ExclusiveDiscountFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveDiscountFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
