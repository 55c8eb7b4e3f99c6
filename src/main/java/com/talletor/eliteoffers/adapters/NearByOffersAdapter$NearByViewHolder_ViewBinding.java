/*
 * Binds the nine view fields of a nearby-offer row holder to the views in its layout, and clears
 * them again. The constructor looks up each view by id under the given root and assigns it to the
 * holder. unbind drops its own holder reference first and then nulls every field, so each binding
 * can be unbound only once.
 */
package com.talletor.eliteoffers.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class NearByOffersAdapter$NearByViewHolder_ViewBinding implements Unbinder {
  private NearByOffersAdapter.NearByViewHolder target;

  @UiThread
  public NearByOffersAdapter$NearByViewHolder_ViewBinding(NearByOffersAdapter.NearByViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type. Because the holder is used for both the grid and the linear row layouts,
    // both layouts must contain all nine ids.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
    // The distance and location ids are in snake_case while the others are in camel case, so
    // layout ids must match these exact names.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", CustomTextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByOffersAdapter.NearByViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer references the row's views after unbinding.
    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvOfferTitle = null;
    target.tvKnowMore = null;
    target.tvBuyNow = null;
    target.tvOfferTag = null;
    target.tvDistance = null;
    target.llLocation = null;
    target.tvStoreAddress = null;
  }
}
