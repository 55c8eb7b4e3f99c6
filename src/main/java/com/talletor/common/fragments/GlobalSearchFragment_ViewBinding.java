/*
 * ButterKnife binder that assigns GlobalSearchFragment's six annotated view fields from the
 * inflated layout and clears them again on unbind.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class GlobalSearchFragment_ViewBinding implements Unbinder {
  private GlobalSearchFragment target;

  @UiThread
  public GlobalSearchFragment_ViewBinding(GlobalSearchFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, naming the field in the
    // message, so a layout missing any of these views fails at bind time.
    target.viewMerchandiseList = Utils.findRequiredView(source, R.id.view_merchandise_list, "field 'viewMerchandiseList'");
    target.rvMerchandise = Utils.findRequiredViewAsType(source, R.id.rv_merchandise, "field 'rvMerchandise'", RecyclerView.class);
    target.viewEVoucherList = Utils.findRequiredView(source, R.id.view_e_voucher_list, "field 'viewEVoucherList'");
    target.rvEVoucher = Utils.findRequiredViewAsType(source, R.id.rv_e_voucher, "field 'rvEVoucher'", RecyclerView.class);
    target.viewOffersList = Utils.findRequiredView(source, R.id.view_offers_list, "field 'viewOffersList'");
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works once: target is nulled on the first call, so a second call throws, and the
    // fragment stops holding its views.
    GlobalSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMerchandiseList = null;
    target.rvMerchandise = null;
    target.viewEVoucherList = null;
    target.rvEVoucher = null;
    target.viewOffersList = null;
    target.rvOffers = null;
  }
}
