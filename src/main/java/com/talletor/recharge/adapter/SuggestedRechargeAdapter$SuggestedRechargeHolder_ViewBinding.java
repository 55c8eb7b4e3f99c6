/*
 * ButterKnife-style binding for the suggested recharge row holder; the constructor resolves the
 * required amount text view from the row's root view.
 */
package com.talletor.recharge.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class SuggestedRechargeAdapter$SuggestedRechargeHolder_ViewBinding implements Unbinder {
  private SuggestedRechargeAdapter$SuggestedRechargeHolder target;

  @UiThread
  public SuggestedRechargeAdapter$SuggestedRechargeHolder_ViewBinding(SuggestedRechargeAdapter$SuggestedRechargeHolder target,
      View source) {
    CustomTextView tvAmount;

    // findRequiredViewAsType throws with a message naming tvAmount if the id is absent or the view
    // is not a CustomTextView.
    tvAmount = Utils.findRequiredViewAsType(source, R.id.customTvAmount, "field 'tvAmount'", CustomTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
