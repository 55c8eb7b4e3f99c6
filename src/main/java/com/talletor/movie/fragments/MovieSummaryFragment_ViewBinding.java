/*
 * Connects MovieSummaryFragment's view fields and its proceed button to the views of an inflated
 * layout, and disconnects them on unbind. The constructor looks up each view by id under source
 * and casts it; ButterKnife's Utils throws an IllegalStateException naming the field if an id is
 * missing or its type does not match. unbind nulls every field the constructor set and removes the
 * click listener, and it can run only once.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class MovieSummaryFragment_ViewBinding implements Unbinder {
  private MovieSummaryFragment target;

  /**
   * Kept only so that unbind can remove the button's click listener.
   */
  private View btnProceedView;

  @UiThread
  public MovieSummaryFragment_ViewBinding(final MovieSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.rlSummary = Utils.findRequiredViewAsType(source, R.id.rlSummary, "field 'rlSummary'", ViewGroup.class);
    target.ivMoviePic = Utils.findRequiredViewAsType(source, R.id.ivMoviePic, "field 'ivMoviePic'", CustomImageView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tvMovieName, "field 'tvMovieName'", TextView.class);
    target.tvTheaterName = Utils.findRequiredViewAsType(source, R.id.tvTheaterName, "field 'tvTheaterName'", TextView.class);
    target.tvMovieTime = Utils.findRequiredViewAsType(source, R.id.tvMovieTime, "field 'tvMovieTime'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tvSeats, "field 'tvSeats'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'gotoPayment'");
    // The cast only checks that btnProceed is a CustomButton; the fragment has no field for it.
    Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", CustomButton.class);
    btnProceedView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls gotoPayment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPayment();
      }
    });
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSummaryFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSummary = null;
    target.ivMoviePic = null;
    target.tvMovieName = null;
    target.tvTheaterName = null;
    target.tvMovieTime = null;
    target.tvSeats = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.tvPoint = null;
    target.cbTnC = null;
    target.tvTnC = null;

    // The listener is removed so the button no longer holds a reference to the fragment through
    // it.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
