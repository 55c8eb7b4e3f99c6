/*
 * Binds the region name text view of a RegionViewHolder and clears it in unbind, which throws
 * IllegalStateException if called twice.
 */
package com.talletor.movie.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieRegionListAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private MovieRegionListAdapter.RegionViewHolder target;

  @UiThread
  public MovieRegionListAdapter$RegionViewHolder_ViewBinding(
      MovieRegionListAdapter.RegionViewHolder target, View source) {
    this.target = target;

    // The field tvRegionName is filled from the id tvLocationName; the names differ, so both must
    // stay in step with the row layout.
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvRegionName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieRegionListAdapter.RegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegionName = null;
  }
}
