/*
 * Connects a hotel list row's views to the matching fields of HotelListAdapter.ViewHolder and
 * later releases them. The constructor looks up each view by resource id inside the inflated row
 * and stores it on the holder. unbind clears the holder reference and every one of those fields,
 * so it must run after construction and only once.
 */
package com.talletor.comparestay.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private HotelListAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error when the id is absent from the row layout or the view has a
   * different type. The quoted field name appears in that error, so a layout mismatch can be
   * traced to the holder field.
   */
  @UiThread
  public HotelListAdapter$ViewHolder_ViewBinding(HotelListAdapter.ViewHolder target, View source) {
    this.target = target;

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
    // The target is copied into a local and the field nulled before clearing, so a second unbind
    // call finds null and throws instead of running again.
    HotelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
