/*
 * Wires each view field of an AddRoomAdapter.ViewHolder to its view inside one inflated row,
 * looked up by resource id, and later clears those fields. The constructor does every lookup at
 * once, so a holder is fully populated before it is used; unbind reverses this and may run only
 * once per binding object.
 */
package com.talletor.comparestay.adapter;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class AddRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks this binding as already cleared.
   */
  private AddRoomAdapter.ViewHolder target;

  @UiThread
  public AddRoomAdapter$ViewHolder_ViewBinding(AddRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the row or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tvRoomNumber, "field 'tvRoomNo'", CustomTextView.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tvValueAdult, "field 'tvAdultCount'", CustomTextView.class);
    target.tvChildrenCount = Utils.findRequiredViewAsType(source, R.id.tvValueChildAge, "field 'tvChildrenCount'", CustomTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancelRoom, "field 'tvCancel'", CustomImageView.class);
    target.imgRemoveAdult = Utils.findRequiredViewAsType(source, R.id.imgRemoveAdult, "field 'imgRemoveAdult'", CustomImageView.class);
    target.imgAddAdult = Utils.findRequiredViewAsType(source, R.id.ivAddAdult, "field 'imgAddAdult'", CustomImageView.class);
    target.imgRemoveChild = Utils.findRequiredViewAsType(source, R.id.ivRemoveChild, "field 'imgRemoveChild'", CustomImageView.class);
    target.imgAddChild = Utils.findRequiredViewAsType(source, R.id.ivAddChild, "field 'imgAddChild'", CustomImageView.class);
    // The four age containers are bound as plain View, without a type check, since only their
    // visibility is changed.
    target.viewAgeOne = Utils.findRequiredView(source, R.id.view_child_one_age, "field 'viewAgeOne'");
    target.viewAgeTwo = Utils.findRequiredView(source, R.id.view_child_two_age, "field 'viewAgeTwo'");
    target.viewAgeThree = Utils.findRequiredView(source, R.id.view_child_three_age, "field 'viewAgeThree'");
    target.viewAgeFour = Utils.findRequiredView(source, R.id.view_child_four_age, "field 'viewAgeFour'");
    target.spinnerAgeOne = Utils.findRequiredViewAsType(source, R.id.spinner_child_one_age, "field 'spinnerAgeOne'", Spinner.class);
    target.spinnerAgeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_child_two_age, "field 'spinnerAgeTwo'", Spinner.class);
    target.spinnerAgeThree = Utils.findRequiredViewAsType(source, R.id.spinner_child_three_age, "field 'spinnerAgeThree'", Spinner.class);
    target.spinnerAgeFour = Utils.findRequiredViewAsType(source, R.id.spinner_child_four_age, "field 'spinnerAgeFour'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomAdapter.ViewHolder target = this.target;
    // A second call ends here with an exception rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this object no longer points at
    // the holder.
    this.target = null;

    target.tvRoomNo = null;
    target.tvAdultCount = null;
    target.tvChildrenCount = null;
    target.tvCancel = null;
    target.imgRemoveAdult = null;
    target.imgAddAdult = null;
    target.imgRemoveChild = null;
    target.imgAddChild = null;
    target.viewAgeOne = null;
    target.viewAgeTwo = null;
    target.viewAgeThree = null;
    target.viewAgeFour = null;
    target.spinnerAgeOne = null;
    target.spinnerAgeTwo = null;
    target.spinnerAgeThree = null;
    target.spinnerAgeFour = null;
  }
}
