/*
 * Binding class for ProductsListAdapter$SalesViewHolder that looks up the required cvProductItem
 * card view in the given source view.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class ProductsListAdapter$SalesViewHolder_ViewBinding implements Unbinder {
  private ProductsListAdapter$SalesViewHolder target;

  @UiThread
  public ProductsListAdapter$SalesViewHolder_ViewBinding(ProductsListAdapter$SalesViewHolder target,
      View source) {
    // The required lookup throws if R.id.cvProductItem is absent or is not a CardView, and its
    // message names the field.
    CardView cvProductItem = Utils.findRequiredViewAsType(source, R.id.cvProductItem, "field 'cvProductItem'", CardView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
