/*
 * Looks up the stop row's two text views and its container layout for a
 * CompareFilterDepartureAdapter holder, and nulls them again on unbind. ButterKnife.bind in the
 * holder's constructor locates this class by name.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CompareFilterDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CompareFilterDepartureAdapter.MyViewHolder target;

  @UiThread
  public CompareFilterDepartureAdapter$MyViewHolder_ViewBinding(CompareFilterDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if txtTime is absent or not a CustomTextView, and names the field in the message.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFilterDepartureAdapter.MyViewHolder target = this.target;
    // Prevents the same holder from being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}
