/*
 * Binding for FlightMiniFareRuleAdapter$ViewHolder. It resolves the provider-fee value view of a
 * row as a CustomTextView.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FlightMiniFareRuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlightMiniFareRuleAdapter$ViewHolder target;

  @UiThread
  public FlightMiniFareRuleAdapter$ViewHolder_ViewBinding(FlightMiniFareRuleAdapter$ViewHolder target,
      View source) {
    // findRequiredViewAsType fails if txt_provider_fee_value is absent or is not a CustomTextView,
    // and it names mTxtProviderFeeValue in the message.
    CustomTextView providerFeeValue = Utils.findRequiredViewAsType(source, R.id.txt_provider_fee_value, "field 'mTxtProviderFeeValue'", CustomTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
