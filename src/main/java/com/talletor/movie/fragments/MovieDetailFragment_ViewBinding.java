/*
 * Connects a MovieDetailFragment to the views of its inflated layout and routes two button clicks
 * to it. The constructor looks up each id in source, stores the views in the fragment's public
 * fields, and attaches debouncing click listeners that call bookTicket and playYoutube. unbind
 * reverses this: it nulls the fragment's fields and detaches both listeners. Because it clears
 * target first, a second call throws IllegalStateException.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MovieDetailFragment target;

  /**
   * Click-target views are kept only so unbind can detach the listeners set on them.
   */
  private View btnBookView;

  private View ivPlayBtnView;

  @UiThread
  public MovieDetailFragment_ViewBinding(final MovieDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time rather than as a later null.
    target.tvCastData = Utils.findRequiredViewAsType(source, R.id.tvCastData, "field 'tvCastData'", TextView.class);
    target.tvDirectorData = Utils.findRequiredViewAsType(source, R.id.tvDirectorData, "field 'tvDirectorData'", TextView.class);
    target.tvLanguageData = Utils.findRequiredViewAsType(source, R.id.tvLanguageData, "field 'tvLanguageData'", TextView.class);
    target.tvMusicData = Utils.findRequiredViewAsType(source, R.id.tvMusicData, "field 'tvMusicData'", TextView.class);
    target.tvDurationData = Utils.findRequiredViewAsType(source, R.id.tvDurationData, "field 'tvDurationData'", TextView.class);
    target.tvCensorData = Utils.findRequiredViewAsType(source, R.id.tvCensorData, "field 'tvCensorData'", TextView.class);
    target.tvDescriptionData = Utils.findRequiredViewAsType(source, R.id.tvDescriptionData, "field 'tvDescriptionData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'bookTicket'");
    // The book button has no field in the fragment, so this cast only checks that the view is a
    // Button, and its result is dropped.
    Utils.castView(view, R.id.btnBook, "field 'btnBook'", Button.class);
    btnBookView = view;
    // The debouncing listener ignores a quick repeat tap instead of calling bookTicket again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookTicket();
      }
    });
    target.ivMoviePic = Utils.findRequiredViewAsType(source, R.id.ivMoviePic, "field 'ivMoviePic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayBtn, "field 'ivPlayBtn' and method 'playYoutube'");
    target.ivPlayBtn = Utils.castView(view, R.id.ivPlayBtn, "field 'ivPlayBtn'", CustomImageView.class);
    ivPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playYoutube();
      }
    });
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCastData = null;
    target.tvDirectorData = null;
    target.tvLanguageData = null;
    target.tvMusicData = null;
    target.tvDurationData = null;
    target.tvCensorData = null;
    target.tvDescriptionData = null;
    target.ivMoviePic = null;
    target.ivPlayBtn = null;
    target.llDescription = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    ivPlayBtnView.setOnClickListener(null);
    ivPlayBtnView = null;
  }
}
