/*
 * Fills the four row fields of a CompareFilterAirlineAdapter holder from its item view and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by name, so the
 * fields stay null until that constructor has run.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class CompareFilterAirlineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here. It is set to null by unbind, which is how a repeated
   * call is detected.
   */
  private CompareFilterAirlineAdapter.MyViewHolder target;

  @UiThread
  public CompareFilterAirlineAdapter$MyViewHolder_ViewBinding(CompareFilterAirlineAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    // The quoted field name appears in the error message.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mCheckAirlineName = Utils.findRequiredViewAsType(source, R.id.chck_airline_name, "field 'mCheckAirlineName'", AppCompatCheckBox.class);
    target.mTxtAirlineCost = Utils.findRequiredViewAsType(source, R.id.txt_airline_cost, "field 'mTxtAirlineCost'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFilterAirlineAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mCheckAirlineName = null;
    target.mTxtAirlineCost = null;
  }
}
