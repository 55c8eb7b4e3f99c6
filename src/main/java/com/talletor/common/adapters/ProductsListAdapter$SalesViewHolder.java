/*
 * View holder subclass with only a protected constructor, which passes null as its item view.
 */
package com.talletor.common.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class ProductsListAdapter$SalesViewHolder extends RecyclerView.ViewHolder {
  protected ProductsListAdapter$SalesViewHolder() {
    super(null);
  }
}
