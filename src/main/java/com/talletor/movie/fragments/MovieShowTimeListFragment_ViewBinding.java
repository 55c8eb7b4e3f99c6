/*
 * Connects MovieShowTimeListFragment's seven annotated view fields to the views in its inflated
 * layout and wires the retry and cancel buttons to onClickRetry and onClickCancel through
 * debouncing click listeners. ButterKnife.bind in onCreateView runs the constructor, which throws
 * if any required view is missing or of the wrong type. unbind reverses every step and may run
 * only once.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class MovieShowTimeListFragment_ViewBinding implements Unbinder {
  /**
   * Nulling this in unbind also marks the binding as cleared, so a second unbind can be detected.
   */
  private MovieShowTimeListFragment target;

  /**
   * Both buttons are kept so unbind can remove their listeners.
   */
  private View retryButton;

  private View cancelButton;

  @UiThread
  public MovieShowTimeListFragment_ViewBinding(final MovieShowTimeListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvMovieDates = Utils.findRequiredViewAsType(source, R.id.rvMovieDates, "field 'rvMovieDates'", RecyclerView.class);
    target.rvMovieVenues = Utils.findRequiredViewAsType(source, R.id.rvMovieVenues, "field 'rvMovieVenues'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.layoutEmptyView = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'layoutEmptyView'");
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    retryButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
  }

  /**
   * Clears the fragment's view fields and both click listeners so the fragment no longer holds the
   * destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MovieShowTimeListFragment target = this.target;
    // A second call fails with an exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMovieDates = null;
    target.rvMovieVenues = null;
    target.shimmerFrameLayout = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.ivErrorPic = null;

    retryButton.setOnClickListener(null);
    retryButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
