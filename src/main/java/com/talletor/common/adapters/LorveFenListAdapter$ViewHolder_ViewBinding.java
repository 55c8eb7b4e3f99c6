/*
 * Binds the eleven views of a cart row to the holder fields and clears them again on unbind. Every
 * lookup is required, so the row layout must contain each id with a matching view type. unbind may
 * be called only once.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class LorveFenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LorveFenListAdapter.ViewHolder target;

  @UiThread
  public LorveFenListAdapter$ViewHolder_ViewBinding(LorveFenListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The picture must be a CustomImageView, since the adapter calls its fallback image loader.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
    target.tvItemDes = Utils.findRequiredViewAsType(source, R.id.tvItemDes, "field 'tvItemDes'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", TextView.class);
    // The divider is fetched as a plain View with no cast, so any view type with this id is
    // accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
    target.tvItemRemove = Utils.findRequiredViewAsType(source, R.id.tvItemRemove, "field 'tvItemRemove'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMinus'", ImageView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", ImageView.class);
    // The quantity container is typed only as ViewGroup, so any ViewGroup subclass with this id is
    // accepted.
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", ViewGroup.class);
    target.tvItemSaveForLater = Utils.findRequiredViewAsType(source, R.id.tvItemSaveForLater, "field 'tvItemSaveForLater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LorveFenListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the null check above rejects any later call.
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
