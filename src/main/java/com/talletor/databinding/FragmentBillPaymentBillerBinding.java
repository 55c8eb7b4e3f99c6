package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Biller list screen. recyclerBiller, searchView, shimmerLayout and the nested empty-state binding
 * are stored as given and are non-null by annotation only.
 */
public final class FragmentBillPaymentBillerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a binding, not a View. Reach its widgets through emptyListView.getRoot() or its fields.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyListView;

  @NonNull
  public final RecyclerView recyclerBiller;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public FragmentBillPaymentBillerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewBinding emptyListView,
      @NonNull RecyclerView recyclerBiller, @NonNull SearchView searchView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.recyclerBiller = recyclerBiller;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
