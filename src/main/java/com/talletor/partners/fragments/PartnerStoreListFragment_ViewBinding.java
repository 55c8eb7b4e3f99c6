/*
 * Butter Knife binding that fills the shimmer, store list and search fields of
 * PartnerStoreListFragment from its view and sets them to null again on unbind.
 */
package com.talletor.partners.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the shimmer, the store list and the search box of PartnerStoreListFragment.
 */
public class PartnerStoreListFragment_ViewBinding implements Unbinder {
  private PartnerStoreListFragment target;

  @UiThread
  public PartnerStoreListFragment_ViewBinding(PartnerStoreListFragment target, View source) {
    this.target = target;
    // The layout id is shimmerLayout while the field is shimmerFrameLayout; the quoted field name
    // appears only in the error raised when the view is missing or of the wrong type.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rvStoreList, "field 'rvStoreList'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerStoreListFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerFrameLayout = null;
    target.rvStoreList = null;
    target.searchView = null;
  }
}
