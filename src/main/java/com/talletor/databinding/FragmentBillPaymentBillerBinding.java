package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Biller list screen. recyclerView, searchView, shimmerLayout and the nested empty-state binding
 * are stored as given and are non-null by annotation only.
 */
public final class FragmentBillPaymentBillerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a binding, not a View. Reach its widgets through emptyView.getRoot() or its fields.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public FragmentBillPaymentBillerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
