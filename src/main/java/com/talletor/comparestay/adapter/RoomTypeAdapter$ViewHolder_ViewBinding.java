/*
 * Connects a room type row's views to the RoomTypeAdapter.ViewHolder fields by resource id and
 * clears them again on unbind. The constructor must run first. unbind then nulls its holder
 * reference and all seven fields, and a repeated call throws.
 */
package com.talletor.comparestay.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class RoomTypeAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private RoomTypeAdapter.ViewHolder target;

  @UiThread
  public RoomTypeAdapter$ViewHolder_ViewBinding(RoomTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", CustomTextView.class);
    // The tvInclusions field is bound to the tvRoomInclusion id, so the field name and the layout
    // id differ here, and renaming either side must keep this pairing.
    target.tvInclusions = Utils.findRequiredViewAsType(source, R.id.tvRoomInclusion, "field 'tvInclusions'", CustomTextView.class);
    target.tvRoomPrice = Utils.findRequiredViewAsType(source, R.id.tvRoomPrice, "field 'tvRoomPrice'", CustomTextView.class);
    target.tvRoomNightStay = Utils.findRequiredViewAsType(source, R.id.tvRoomNightStay, "field 'tvRoomNightStay'", CustomTextView.class);
    target.roomTypeRadioButton = Utils.findRequiredViewAsType(source, R.id.roomTypeRadioButton, "field 'roomTypeRadioButton'", RadioButton.class);
    target.roomTypeRow = Utils.findRequiredViewAsType(source, R.id.roomTypeRow, "field 'roomTypeRow'", ConstraintLayout.class);
    target.tvCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.tvCancellationPolicy, "field 'tvCancellationPolicy'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the fields can still be
    // cleared while a second call fails at the null check.
    RoomTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomType = null;
    target.tvInclusions = null;
    target.tvRoomPrice = null;
    target.tvRoomNightStay = null;
    target.roomTypeRadioButton = null;
    target.roomTypeRow = null;
    target.tvCancellationPolicy = null;
  }
}
