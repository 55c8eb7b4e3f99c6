/*
 * Connects a HotelDetailImageViewAdapter.HotelImageViewHolder's ivHotelDetail field to the
 * ivHotelDetail view in its row, and sets it back to null on unbind().
 */
package com.talletor.hotel.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HotelDetailImageViewAdapter$HotelImageViewHolder_ViewBinding implements Unbinder {
  private HotelDetailImageViewAdapter.HotelImageViewHolder target;

  @UiThread
  public HotelDetailImageViewAdapter$HotelImageViewHolder_ViewBinding(
      HotelDetailImageViewAdapter.HotelImageViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a CustomImageView. The quoted field
    // text names the field in that failure.
    target.ivHotelDetail = Utils.findRequiredViewAsType(source, R.id.ivHotelDetail, "field 'ivHotelDetail'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailImageViewAdapter.HotelImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes each binding unbindable once; a repeat call throws
    // IllegalStateException.
    this.target = null;

    target.ivHotelDetail = null;
  }
}
