/*
 * Binds the views of one cart row to the public fields of a CartListAdapter.CartListViewHolder and
 * later releases them. The constructor looks up each view by id inside the inflated row and
 * assigns it to the holder, and unbind sets those same fields back to null. ButterKnife.bind in
 * the holder's constructor creates this object, so every holder field is filled before
 * onBindViewHolder runs.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class CartListAdapter$CartListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null means unbind has already run.
   */
  private CartListAdapter.CartListViewHolder target;

  @UiThread
  public CartListAdapter$CartListViewHolder_ViewBinding(CartListAdapter.CartListViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws during construction if the id is missing from the row layout or
    // the view is of another type, so a layout change fails when the row is created, not later
    // during binding.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
    target.tvItemDes = Utils.findRequiredViewAsType(source, R.id.tvItemDes, "field 'tvItemDes'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", TextView.class);
    // The divider is only shown or hidden, so it is kept as a plain View with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
    target.tvItemRemove = Utils.findRequiredViewAsType(source, R.id.tvItemRemove, "field 'tvItemRemove'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMinus'", Button.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", Button.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", ViewGroup.class);
    target.tvItemSaveForLater = Utils.findRequiredViewAsType(source, R.id.tvItemSaveForLater, "field 'tvItemSaveForLater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListAdapter.CartListViewHolder target = this.target;
    // A second call to unbind fails here because the field below is cleared before any holder
    // field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPic = null;
    target.tvItemDes = null;
    target.tvItemAmt = null;
    target.divider = null;
    target.tvItemPoint = null;
    target.tvItemRemove = null;
    target.tvQuantity = null;
    target.btnMinus = null;
    target.btnPlus = null;
    target.llQuantity = null;
    target.tvItemSaveForLater = null;
  }
}
