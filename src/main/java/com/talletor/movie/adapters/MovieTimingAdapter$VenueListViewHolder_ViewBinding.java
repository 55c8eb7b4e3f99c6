/*
 * Connects a show-time row holder to its inflated row: the constructor looks up the required time
 * text view in the source and stores it on the holder, and unbind clears that field so the holder
 * drops the view.
 */
package com.talletor.movie.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieTimingAdapter$VenueListViewHolder_ViewBinding implements Unbinder {
  private MovieTimingAdapter.VenueListViewHolder target;

  @UiThread
  public MovieTimingAdapter$VenueListViewHolder_ViewBinding(
      MovieTimingAdapter.VenueListViewHolder target, View source) {
    this.target = target;

    target.tvMovieTime = Utils.findRequiredViewAsType(source, R.id.tvMovieTime, "field 'tvMovieTime'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTimingAdapter.VenueListViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieTime = null;
  }
}
