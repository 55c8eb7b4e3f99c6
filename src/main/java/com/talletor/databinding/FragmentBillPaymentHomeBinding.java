/*
 * Holds the bill payment home screen's views: a RecyclerView for its list, a ShimmerFrameLayout
 * for the loading state and a nested empty-state binding, all supplied by the caller.
 */
package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentBillPaymentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a LayoutEmptyViewBinding, not a View, so visibility changes go through
   * emptyView.getRoot().
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public FragmentBillPaymentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
