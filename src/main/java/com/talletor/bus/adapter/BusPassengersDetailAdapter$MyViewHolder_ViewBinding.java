/*
 * Binds the views of one passenger row into the holder's public fields, and later clears them.
 * ButterKnife.bind in the holder's constructor reaches this class. The constructor looks up each
 * id in the inflated row with Utils.findRequiredViewAsType, which fails if the view is absent and
 * casts it to the given type. The holder's fields are filled in that pass. unbind reverses the
 * assignments and must run at most once per binding.
 */
package com.talletor.bus.adapter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class BusPassengersDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private BusPassengersDetailAdapter.MyViewHolder target;

  @UiThread
  public BusPassengersDetailAdapter$MyViewHolder_ViewBinding(BusPassengersDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Views without a matching holder field are still looked up, so a missing view fails fast.
    target.mNumPassengers = Utils.findRequiredViewAsType(source, R.id.noOfPassengers, "field 'mNumPassengers'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.txt_seat_number, "field 'mSeatNumber'", CustomTextView.class);
    target.mRggender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'mRggender'", RadioGroup.class);
    target.mRadioMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'mRadioMale'", AppCompatRadioButton.class);
    target.mRadioFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'mRadioFemale'", AppCompatRadioButton.class);
    Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field 'mFirstName'", TextInputLayout.class);
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.userFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'mLastName'", TextInputLayout.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.userLastName, "field 'mEdtLastName'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.inputAge, "field 'mAge'", TextInputLayout.class);
    target.mEdtAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'mEdtAge'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusPassengersDetailAdapter.MyViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so any later unbind sees null
    // and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared here. The holder's three watcher fields
    // are not part of this binding and keep their values.
    target.mNumPassengers = null;
    target.mRggender = null;
    target.mRadioMale = null;
    target.mRadioFemale = null;
    target.mEdtFirstName = null;
    target.mEdtLastName = null;
    target.mEdtAge = null;
  }
}
