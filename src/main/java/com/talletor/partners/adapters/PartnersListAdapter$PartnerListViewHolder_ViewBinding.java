/*
 * Fills a PartnerListViewHolder's logo, offer and name views from its row view; each must exist in
 * the row with the stated type. unbind nulls the three fields, and calling it a second time throws
 * because target is cleared on the first call.
 */
package com.talletor.partners.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class PartnersListAdapter$PartnerListViewHolder_ViewBinding implements Unbinder {
  private PartnersListAdapter.PartnerListViewHolder target;

  @UiThread
  public PartnersListAdapter$PartnerListViewHolder_ViewBinding(
          PartnersListAdapter.PartnerListViewHolder target, View source) {
    this.target = target;

    // Each id must be present in item_partner_list with a matching type, or binding fails at row
    // creation.
    target.ivPartner = Utils.findRequiredViewAsType(source, R.id.ivPartner, "field 'ivPartner'", CustomImageView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersListAdapter.PartnerListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPartner = null;
    target.tvOffer = null;
    target.tvName = null;
  }
}
