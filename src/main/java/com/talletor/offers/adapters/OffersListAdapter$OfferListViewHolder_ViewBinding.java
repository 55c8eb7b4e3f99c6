/*
 * Binds the row views of an offer list holder from an inflated row layout and later releases them.
 * The constructor looks up each required view by id and assigns it to the holder's public fields.
 * unbind clears the same fields and may run only once per binding.
 */
package com.talletor.offers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class OffersListAdapter$OfferListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which marks the binding as
   * cleared.
   */
  private OffersListAdapter.OfferListViewHolder target;

  @UiThread
  public OffersListAdapter$OfferListViewHolder_ViewBinding(OffersListAdapter.OfferListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the layout lacks the id or the view has
    // another type, so every row layout used with this holder must define all seven ids.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
    target.cbPinned = Utils.findRequiredViewAsType(source, R.id.cb_pinned, "field 'cbPinned'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersListAdapter.OfferListViewHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views so they are no longer
    // reachable through it.
    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvOfferTitle = null;
    target.tvKnowMore = null;
    target.tvBuyNow = null;
    target.tvOfferTag = null;
    target.cbPinned = null;
  }
}
