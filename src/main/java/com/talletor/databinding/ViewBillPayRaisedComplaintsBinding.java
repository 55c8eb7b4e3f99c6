/*
 * Holds one raised-complaint row: five CustomTextView fields for title, details, date, status and
 * an action, under a ConstraintLayout root, all stored as passed.
 */
package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class ViewBillPayRaisedComplaintsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView actionText;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final CustomTextView detailsText;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView titleText;

  /**
   * All five text arguments share one type and run in alphabetical order, from action to title. A
   * misordered call still compiles and binds fields to the wrong views.
   */
  public ViewBillPayRaisedComplaintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView actionText, @NonNull CustomTextView dateText,
      @NonNull CustomTextView detailsText, @NonNull CustomTextView statusText,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.dateText = dateText;
    this.detailsText = detailsText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
