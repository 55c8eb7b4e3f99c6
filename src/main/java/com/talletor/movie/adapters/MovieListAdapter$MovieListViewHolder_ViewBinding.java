/*
 * Binds the views of a movie row holder in MovieListAdapter. Each view is looked up as a required
 * view of the stated type, so a row layout missing one fails at bind time with the field named in
 * the message. unbind clears every bound field and then refuses a second call by throwing
 * IllegalStateException.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class MovieListAdapter$MovieListViewHolder_ViewBinding implements Unbinder {
  private MovieListAdapter.MovieListViewHolder target;

  @UiThread
  public MovieListAdapter$MovieListViewHolder_ViewBinding(MovieListAdapter.MovieListViewHolder target,
      View source) {
    this.target = target;

    target.ivMoviePic = Utils.findRequiredViewAsType(source, R.id.ivMoviePic, "field 'ivMoviePic'", CustomImageView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tvMovieName, "field 'tvMovieName'", TextView.class);
    target.tvMovieLang = Utils.findRequiredViewAsType(source, R.id.tvMovieLang, "field 'tvMovieLang'", TextView.class);
    target.tvMovieRating = Utils.findRequiredViewAsType(source, R.id.tvMovieRating, "field 'tvMovieRating'", TextView.class);
    // The field btnBookNow is filled from the id btnBook; the names differ, so renaming either
    // side must keep this pairing.
    target.btnBookNow = Utils.findRequiredViewAsType(source, R.id.btnBook, "field 'btnBookNow'", Button.class);
    // Typed only as ViewGroup, so the row layout may use any container type for llMovie.
    target.llMovie = Utils.findRequiredViewAsType(source, R.id.llMovie, "field 'llMovie'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListAdapter.MovieListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoviePic = null;
    target.tvMovieName = null;
    target.tvMovieLang = null;
    target.tvMovieRating = null;
    target.btnBookNow = null;
    target.llMovie = null;
  }
}
