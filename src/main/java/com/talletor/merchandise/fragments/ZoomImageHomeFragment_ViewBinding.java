/*
 * Assigns the zoom fragment's tab layout and pager from its view by id, failing if either is
 * missing or of the wrong type, and nulls both on unbind. A binding can be unbound only once, and
 * a repeated call throws an IllegalStateException.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.ExtendedViewPager;

public class ZoomImageHomeFragment_ViewBinding implements Unbinder {
  private ZoomImageHomeFragment target;

  @UiThread
  public ZoomImageHomeFragment_ViewBinding(ZoomImageHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ExtendedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomImageHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
