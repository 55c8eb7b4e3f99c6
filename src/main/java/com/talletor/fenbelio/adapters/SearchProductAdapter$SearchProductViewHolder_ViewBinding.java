/*
 * Finds the name label, the category label and the clickable root of a search-result row in a
 * source view and assigns them to the holder. `unbind` sets all three back to null. After the
 * first `unbind`, `target` is null and any further call throws `IllegalStateException`.
 */
package com.talletor.fenbelio.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class SearchProductAdapter$SearchProductViewHolder_ViewBinding implements Unbinder {
  private SearchProductAdapter.SearchProductViewHolder target;

  @UiThread
  public SearchProductAdapter$SearchProductViewHolder_ViewBinding(
      SearchProductAdapter.SearchProductViewHolder target, View source) {
    this.target = target;

    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tvSearchName, "field 'tvSearchName'", TextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", TextView.class);
    // The tap that opens a product is attached to this view, so the row layout must give its root
    // the `clSearchItem` id with a `ConstraintLayout` type.
    target.clSearchItem = Utils.findRequiredViewAsType(source, R.id.clSearchItem, "field 'clSearchItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductAdapter.SearchProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchName = null;
    target.tvProductCategory = null;
    target.clSearchItem = null;
  }
}
