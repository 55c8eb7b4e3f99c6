/*
 * Fills the public view fields of SaveForLaterListAdapter.ViewHolder by looking each id up in the
 * row view, and sets them back to null on unbind. A second unbind on the same binding throws
 * IllegalStateException because the first one clears the holder reference.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class SaveForLaterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaveForLaterListAdapter.ViewHolder target;
  @UiThread
  public SaveForLaterListAdapter$ViewHolder_ViewBinding(SaveForLaterListAdapter.ViewHolder target,
      View source) {
    this.target = target;
    // Every lookup is required, so item_save_for_later must contain each id here, tvQuantity
    // included, with a matching view type.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
    target.tvItemDes = Utils.findRequiredViewAsType(source, R.id.tvItemDes, "field 'tvItemDes'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", TextView.class);
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
    // the quantity view is required by the layout but not kept on the holder
    TextView tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    // The field ivItemMoveToCart is filled from the id tvItemMoveToCart and holds a TextView.
    target.ivItemMoveToCart = Utils.findRequiredViewAsType(source, R.id.tvItemMoveToCart, "field 'ivItemMoveToCart'", TextView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.cvItemPic = Utils.findRequiredViewAsType(source, R.id.cvItemPic, "field 'cvItemPic'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder to a local lets the fields below be nulled after this.target is cleared.
    SaveForLaterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivItemPic = null;
    target.tvItemDes = null;
    target.tvItemAmt = null;
    target.tvItemPoint = null;
    target.ivItemMoveToCart = null;
    target.tvProductDiscount = null;
    target.cvItemPic = null;
  }
}
