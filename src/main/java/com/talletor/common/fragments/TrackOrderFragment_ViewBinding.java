/*
 * Fills the three view fields of TrackOrderFragment from an inflated view and clears them again.
 * The constructor looks each id up in the source view, checking the first two against their class,
 * and unbind nulls the fields and drops the target, so a second unbind throws.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class TrackOrderFragment_ViewBinding implements Unbinder {
  private TrackOrderFragment target;

  @UiThread
  public TrackOrderFragment_ViewBinding(TrackOrderFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.viewMain = Utils.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shimmerLayout = null;
    target.viewMain = null;
  }
}
