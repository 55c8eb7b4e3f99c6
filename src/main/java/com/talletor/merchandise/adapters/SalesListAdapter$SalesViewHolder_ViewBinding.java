/*
 * Looks up each view of a sales product row by id in the given root view and stores it in the
 * matching public field of SalesListAdapter.SalesViewHolder. unbind sets those fields back to
 * null. Each binding can be unbound once; a second call throws because the holder reference was
 * already cleared.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class SalesListAdapter$SalesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SalesListAdapter.SalesViewHolder target;

  @UiThread
  public SalesListAdapter$SalesViewHolder_ViewBinding(SalesListAdapter.SalesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type, fails here instead of leaving a null field. Both row layouts that SalesListAdapter
    // inflates therefore need all ten ids.
    target.cvProductItem = Utils.findRequiredViewAsType(source, R.id.cvProductItem, "field 'cvProductItem'", CardView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", CustomImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    // divider is kept as a plain View, so no type check applies to it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvProductPoint = Utils.findRequiredViewAsType(source, R.id.tvProductPoint, "field 'tvProductPoint'", TextView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    // The field cbWishListed is filled from the id cbWishList; the two names differ.
    target.cbWishListed = Utils.findRequiredViewAsType(source, R.id.cbWishList, "field 'cbWishListed'", AppCompatCheckBox.class);
    target.progressBarWishlist = Utils.findRequiredViewAsType(source, R.id.progressBarWishlist, "field 'progressBarWishlist'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its views can still be
    // nulled below.
    SalesListAdapter.SalesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvProductItem = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.divider = null;
    target.tvProductPoint = null;
    target.tvProductDiscount = null;
    target.tvOriginalPrice = null;
    target.cbWishListed = null;
    target.progressBarWishlist = null;
  }
}
