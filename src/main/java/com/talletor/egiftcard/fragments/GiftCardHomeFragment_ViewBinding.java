/*
 * Wires GiftCardHomeFragment's pager and tab views from the inflated layout and clears them again
 * on unbind.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds viewPager and tabLayout of GiftCardHomeFragment. It has no click handlers.
 */
public class GiftCardHomeFragment_ViewBinding implements Unbinder {
  private GiftCardHomeFragment target;

  @UiThread
  public GiftCardHomeFragment_ViewBinding(GiftCardHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and it
    // names the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardHomeFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the unbound layout.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
