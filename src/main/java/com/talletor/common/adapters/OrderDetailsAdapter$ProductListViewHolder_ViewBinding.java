/*
 * Binds a ProductListViewHolder to its order row: the constructor finds the item picture, the
 * name, amount, points and quantity texts, and the track-order and activate labels by id in the
 * source view, then assigns them to the holder. unbind nulls all seven fields and the target.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class OrderDetailsAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.ProductListViewHolder target;

  @UiThread
  public OrderDetailsAdapter$ProductListViewHolder_ViewBinding(
      OrderDetailsAdapter.ProductListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, naming the field in
    // the quoted text.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", CustomTextView.class);
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", CustomTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
    target.tvTrackOrder = Utils.findRequiredViewAsType(source, R.id.tvTrackOrder, "field 'tvTrackOrder'", CustomTextView.class);
    target.tvActivate = Utils.findRequiredViewAsType(source, R.id.tvActivate, "field 'tvActivate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.ProductListViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields of a holder that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPic = null;
    target.tvProductName = null;
    target.tvItemAmt = null;
    target.tvItemPoint = null;
    target.tvQuantity = null;
    target.tvTrackOrder = null;
    target.tvActivate = null;
  }
}
