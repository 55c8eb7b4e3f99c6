/*
 * Binds the three views of a date row holder in MovieDateListAdapter to their layout ids and
 * clears them in unbind. unbind works once; after it, target is null and a second call throws
 * IllegalStateException.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieDateListAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private MovieDateListAdapter.DateViewHolder target;

  @UiThread
  public MovieDateListAdapter$DateViewHolder_ViewBinding(MovieDateListAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    target.llMovieTimeItemView = Utils.findRequiredViewAsType(source, R.id.llMovieTimeItemView, "field 'llMovieTimeItemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDateListAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvDate = null;
    target.llMovieTimeItemView = null;
  }
}
