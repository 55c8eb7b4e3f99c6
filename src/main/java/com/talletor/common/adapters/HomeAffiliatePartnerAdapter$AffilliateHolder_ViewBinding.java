/*
 * Binds the affiliate row holder to its layout: the constructor looks up the image view into the
 * holder's field, and unbind clears that field so the holder no longer points at the view. unbind
 * may run only once.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HomeAffiliatePartnerAdapter$AffilliateHolder_ViewBinding implements Unbinder {
  private HomeAffiliatePartnerAdapter.AffilliateHolder target;

  @UiThread
  public HomeAffiliatePartnerAdapter$AffilliateHolder_ViewBinding(
      HomeAffiliatePartnerAdapter.AffilliateHolder target, View source) {
    this.target = target;

    target.ivAffilliatePartners = Utils.findRequiredViewAsType(source, R.id.ivAffilliatePartners, "field 'ivAffilliatePartners'", CustomImageView.class);
    // The divider is looked up only to require it in the layout; a missing view throws at bind
    // time, and the result is not kept.
    Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAffiliatePartnerAdapter.AffilliateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAffilliatePartners = null;
  }
}
