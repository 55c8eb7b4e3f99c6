/*
 * Connects MovieSeatFragment to its inflated view: it fills the layout field and routes
 * book-button clicks to onClickBookShow, and unbind undoes both.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class MovieSeatFragment_ViewBinding implements Unbinder {
  private MovieSeatFragment target;

  private View bookShowBtnView;

  @UiThread
  public MovieSeatFragment_ViewBinding(final MovieSeatFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Both lookups throw if the id is missing from the view, so the fragment never gets a null
    // layout or button.
    view = Utils.findRequiredView(source, R.id.bookShowBtn, "method 'onClickBookShow'");
    bookShowBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot start two bookings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBookShow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSeatFragment target = this.target;
    // Unbinding twice fails on purpose: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    bookShowBtnView.setOnClickListener(null);
    bookShowBtnView = null;
  }
}
