/*
 * Wires GolfListFragment's tab and pager views from the inflated layout and clears them again on
 * unbind.
 */
package com.talletor.egiftcard.golf.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds tabLayout and viewPager of GolfListFragment. It has no click handlers.
 */
public class GolfListFragment_ViewBinding implements Unbinder {
  private GolfListFragment target;

  @UiThread
  public GolfListFragment_ViewBinding(GolfListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds a view of another type, and the message names
    // the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfListFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment keeps no references to the views once unbound.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
