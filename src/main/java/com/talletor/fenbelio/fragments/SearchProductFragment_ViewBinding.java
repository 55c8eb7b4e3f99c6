/*
 * Assigns SearchProductFragment's results RecyclerView from the given root view, failing if the
 * layout lacks that id. unbind nulls that field and its own reference, so calling unbind a second
 * time throws.
 */
package com.talletor.fenbelio.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  @UiThread
  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    target.searchProductList = Utils.findRequiredViewAsType(source, R.id.searchProductList, "field 'searchProductList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchProductList = null;
  }
}
