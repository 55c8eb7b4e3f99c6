/*
 * Binds WishListFragment's ViewPager and TabLayout from the source view into the fragment's fields
 * when the binding is created. unbind nulls both fields and drops the target, so the fragment no
 * longer holds the old views, and a repeated unbind throws.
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
 * Binds WishListFragment's views and click handlers to its layout (the ButterKnife binding it lacked).
 */
public class WishListFragment_ViewBinding implements Unbinder {
  private WishListFragment target;


  @UiThread
  public WishListFragment_ViewBinding(final WishListFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the layout lacks the id or the view is not of the requested class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
