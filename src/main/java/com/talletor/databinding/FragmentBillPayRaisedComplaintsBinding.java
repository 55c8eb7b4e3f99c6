/*
 * Holds the raised-complaints screen's views: a complaints list, an empty-state binding, subject
 * and description inputs with a submit button, and loading indicators in a ProgressBar and a
 * ShimmerFrameLayout. Each reference is stored as passed, and the class does no lookup or
 * inflation of its own, so the caller must find the views first.
 */
package com.talletor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;

public final class FragmentBillPayRaisedComplaintsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final RecyclerView complaintsList;

  /**
   * This is a nested binding rather than a View, so show or hide the whole empty state through
   * emptyView.getRoot().
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final CustomEditText subjectInput;

  @NonNull
  public final CustomEditText descriptionInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The shimmer container is held only as a reference, and nothing here starts or stops its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * subjectInput and descriptionInput are both CustomEditText and sit next to each other, so a swap
   * compiles silently. complaintsList comes sixth here though it is declared second.
   */
  public FragmentBillPayRaisedComplaintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton submitButton, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull CustomEditText subjectInput, @NonNull CustomEditText descriptionInput,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView complaintsList,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.complaintsList = complaintsList;
    this.emptyView = emptyView;
    this.subjectInput = subjectInput;
    this.descriptionInput = descriptionInput;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
