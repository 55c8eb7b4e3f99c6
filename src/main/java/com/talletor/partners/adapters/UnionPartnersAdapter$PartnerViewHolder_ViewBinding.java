/*
 * Binding class for the partner row holder; its constructor looks up the required tvPointsTitle
 * view in the row view as a CustomTextView.
 */
package com.talletor.partners.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class UnionPartnersAdapter$PartnerViewHolder_ViewBinding implements Unbinder {
  private UnionPartnersAdapter$PartnerViewHolder target;

  @UiThread
  public UnionPartnersAdapter$PartnerViewHolder_ViewBinding(UnionPartnersAdapter$PartnerViewHolder target,
      View source) {
    CustomTextView tvPointsTitle = Utils.findRequiredViewAsType(source, R.id.tvPointsTitle, "field 'tvPointsTitle'", CustomTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    // This class keeps no target, so unbind throws IllegalStateException with the already-cleared
    // message on every call.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
