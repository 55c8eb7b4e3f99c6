/*
 * Binds the ivHotelDetail image view of a hotel image row to the holder's field on construction,
 * and clears that field in unbind. The lookup fails if the id is missing from the layout or the
 * view is not a CustomImageView.
 */
package com.talletor.comparestay.adapter;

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

    target.ivHotelDetail = Utils.findRequiredViewAsType(source, R.id.ivHotelDetail, "field 'ivHotelDetail'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailImageViewAdapter.HotelImageViewHolder target = this.target;
    // unbind works only once: the stored target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotelDetail = null;
  }
}
