/*
 * Connects the ten view fields of a HotelListAdapter.ViewHolder to the matching ids in a hotel
 * card, and unbind() sets all ten back to null. All lookups happen in the constructor. Because
 * unbind() drops target before clearing, a second call throws IllegalStateException.
 */
package com.talletor.hotel.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelListAdapter.ViewHolder target;

  @UiThread
  public HotelListAdapter$ViewHolder_ViewBinding(HotelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view is not of the given class. hotel_row must
    // be a ConstraintLayout, ivHotel a CustomImageView and the rest CustomTextViews. The quoted
    // string names the field in the error.
    target.hotel_row = Utils.findRequiredViewAsType(source, R.id.hotel_row, "field 'hotel_row'", ConstraintLayout.class);
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.ivHotel, "field 'ivHotel'", CustomImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tvHotelAddress, "field 'tvHotelAddress'", CustomTextView.class);
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tvHotelPrice, "field 'tvHotelPrice'", CustomTextView.class);
    target.tvNightStay = Utils.findRequiredViewAsType(source, R.id.tvNightStay, "field 'tvNightStay'", CustomTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.tvNumberOfRooms = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRooms, "field 'tvNumberOfRooms'", CustomTextView.class);
    target.tvNumberOfFacilities = Utils.findRequiredViewAsType(source, R.id.tvNumberOfFacilities, "field 'tvNumberOfFacilities'", CustomTextView.class);
    target.tvHotelRating = Utils.findRequiredViewAsType(source, R.id.tvHotelRating, "field 'tvHotelRating'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's view references after unbinding.
    target.hotel_row = null;
    target.ivHotel = null;
    target.tvHotelName = null;
    target.tvHotelAddress = null;
    target.tvHotelPrice = null;
    target.tvNightStay = null;
    target.tvPoints = null;
    target.tvNumberOfRooms = null;
    target.tvNumberOfFacilities = null;
    target.tvHotelRating = null;
  }
}
