/*
 * Wires a venue row holder to its layout: the constructor finds the theatre name text and the
 * nested show-time list in the source view and assigns them to the holder, and unbind nulls both
 * fields after checking it has not already run.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieVenueListAdapter$VenueViewHolder_ViewBinding implements Unbinder {
  private MovieVenueListAdapter.VenueViewHolder target;

  @UiThread
  public MovieVenueListAdapter$VenueViewHolder_ViewBinding(
      MovieVenueListAdapter.VenueViewHolder target, View source) {
    this.target = target;

    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tvVenueName, "field 'tvVenueName'", CustomTextView.class);
    target.rvVenueShowTimings = Utils.findRequiredViewAsType(source, R.id.rvVenueShowTimings, "field 'rvVenueShowTimings'", RecyclerView.class);
    // The date item container is looked up only so that a missing or wrongly typed view fails
    // binding; the result is not kept on the holder.
    Utils.findRequiredViewAsType(source, R.id.llDateItemView, "field 'llDateItemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieVenueListAdapter.VenueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVenueName = null;
    target.rvVenueShowTimings = null;
  }
}
