/*
 * Binds the views of a redemption-history row to the fields of its holder, and unbind clears them.
 * Each lookup is a required one, so the row layout must contain every listed id with the matching
 * view type. Otherwise binding throws an error that quotes the field name.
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

public class RedeemPointAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private RedeemPointAdapter.TransactionViewHolder target;

  @UiThread
  public RedeemPointAdapter$TransactionViewHolder_ViewBinding(
      RedeemPointAdapter.TransactionViewHolder target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", CustomTextView.class);
    target.tvBookingType = Utils.findRequiredViewAsType(source, R.id.tvBookingType, "field 'tvBookingType'", CustomTextView.class);
    target.tvEarnAmt = Utils.findRequiredViewAsType(source, R.id.tvEarnAmt, "field 'tvEarnAmt'", CustomTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
    CustomTextView tvTransactionDetail = Utils.findRequiredViewAsType(source, R.id.tvTransactionDetail, "field 'tvTransactionDetail'", CustomTextView.class);
    target.tvTransactionDateTime = Utils.findRequiredViewAsType(source, R.id.tvTransactionDateTime, "field 'tvTransactionDateTime'", CustomTextView.class);
    target.transactionIcon = Utils.findRequiredViewAsType(source, R.id.transactionIcon, "field 'transactionIcon'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemPointAdapter.TransactionViewHolder target = this.target;
    // The target is set to null right below, so a second call to unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is cleared, so the holder no longer refers to the row's views after
    // unbinding.
    target.tvDetail = null;
    target.tvBookingType = null;
    target.tvEarnAmt = null;
    target.tvStatus = null;
    target.tvTransactionDateTime = null;
    target.transactionIcon = null;
  }
}
