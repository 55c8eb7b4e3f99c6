/*
 * Binds HomeFragment's tab strip and page container to the views of its inflated layout. unbind
 * sets both fields back to null and drops the fragment reference, so a destroyed view is not kept
 * alive. Calling unbind a second time raises IllegalStateException.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds HomeFragment's views and click handlers to its layout (the ButterKnife binding it lacked).
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;


  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Both views are required. A layout without these ids, or with other view types under them,
    // makes the constructor throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
