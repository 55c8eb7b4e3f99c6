/*
 * The constructor fills the adapter's two view fields from the inflated source, and unbind empties
 * them again. No listeners are attached, so unbind has none to detach.
 */
package com.talletor.merchandise.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;

/**
 * Binds ivItemImage and shimmerFrameLayout of ItemImageInfiniteAdapter. It has no click handlers.
 */
public class ItemImageInfiniteAdapter_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private ItemImageInfiniteAdapter target;

  @UiThread
  public ItemImageInfiniteAdapter_ViewBinding(ItemImageInfiniteAdapter target, View source) {
    this.target = target;

    // The ivItemImage field is filled from the view with id ivBanner, so the layout id and the
    // field name must be changed together.
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivItemImage'", CustomImageView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemImageInfiniteAdapter target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemImage = null;
    target.shimmerFrameLayout = null;
  }
}
