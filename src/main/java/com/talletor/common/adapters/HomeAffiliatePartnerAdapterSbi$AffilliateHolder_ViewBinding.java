/*
 * Binds the three views of an affiliate partner tile holder: the partner image, the brand name and
 * the multiplier label. The constructor looks each one up by id in the inflated tile and assigns
 * it to the holder. unbind nulls all three and can succeed only once.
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

public class HomeAffiliatePartnerAdapterSbi$AffilliateHolder_ViewBinding implements Unbinder {
  private HomeAffiliatePartnerAdapterSbi.AffilliateHolder target;

  @UiThread
  public HomeAffiliatePartnerAdapterSbi$AffilliateHolder_ViewBinding(
      HomeAffiliatePartnerAdapterSbi.AffilliateHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class stops binding
    // at that line.
    target.ivAffilliatePartners = Utils.findRequiredViewAsType(source, R.id.ivAffilliatePartners, "field 'ivAffilliatePartners'", CustomImageView.class);
    target.txtBrandName = Utils.findRequiredViewAsType(source, R.id.txt_brand_name, "field 'txtBrandName'", CustomTextView.class);
    target.textMultiplier = Utils.findRequiredViewAsType(source, R.id.text_multiplier, "field 'textMultiplier'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAffiliatePartnerAdapterSbi.AffilliateHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAffilliatePartners = null;
    target.txtBrandName = null;
    target.textMultiplier = null;
  }
}
