/*
 * Binds the seven views of a flight-row holder by looking each up by id under the given root view
 * and casting it to its widget type, storing each in the holder's matching field; unbind clears
 * them again. The binding keeps the holder until unbind, so unbind can run only once per binding.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class CompareDomesticDestOriginAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private CompareDomesticDestOriginAdapter.MyViewHolder target;

  @UiThread
  public CompareDomesticDestOriginAdapter$MyViewHolder_ViewBinding(
      CompareDomesticDestOriginAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error ButterKnife raises when the id is missing
    // from the row layout or has another widget type, so a bad layout fails here rather than later
    // at first use.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtprice, "field 'mTxtPrice'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtDurationStop = Utils.findRequiredViewAsType(source, R.id.txt_duration_stop, "field 'mTxtDurationStop'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareDomesticDestOriginAdapter.MyViewHolder target = this.target;
    // A second unbind call fails instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even if clearing failed partway a
    // retry would still hit the check above.
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtPrice = null;
    target.mTxtRefundable = null;
    target.mTxtTime = null;
    target.mTxtDurationStop = null;
    target.mTxtPoints = null;
  }
}
