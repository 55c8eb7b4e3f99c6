/*
 * Connects HotelDetailFragment's fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each view by id under the source view and stores most of them in
 * the fragment's fields. It also wires the continue button to onClickContinue. unbind reverses
 * this by nulling the same fields and removing the click listener. Construction must come first,
 * and unbind may run only once per instance, because a second call finds target already null and
 * throws.
 */
package com.talletor.comparestay.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomTextView;

public class HotelDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is also how the binding records that
   * it has been cleared.
   */
  private HotelDetailFragment target;

  /**
   * The fragment has no field for this view, so it is kept here; unbind needs it to remove the
   * click listener set below.
   */
  private View customButtonContinue;

  @UiThread
  public HotelDetailFragment_ViewBinding(final HotelDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvHotelDescription = Utils.findRequiredViewAsType(source, R.id.tvHotelDescription, "field 'tvHotelDescription'", CustomTextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tvHotelPrice, "field 'tvHotelPrice'", CustomTextView.class);
    target.tvNightStay = Utils.findRequiredViewAsType(source, R.id.tvNightStay, "field 'tvNightStay'", CustomTextView.class);
    target.roomRating = Utils.findRequiredViewAsType(source, R.id.roomRating, "field 'roomRating'", RatingBar.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.recyclerViewHotelImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewHotelImages'", RecyclerView.class);
    target.recyclerViewRooms = Utils.findRequiredViewAsType(source, R.id.recyclerViewRooms, "field 'recyclerViewRooms'", RecyclerView.class);
    target.recyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.recyclerViewAmenities, "field 'recyclerViewAmenities'", RecyclerView.class);
    target.hotelAddress = Utils.findRequiredViewAsType(source, R.id.hotelAddress, "field 'hotelAddress'", CustomTextView.class);
    target.nestedScrollViewHotelDetails = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewHotelDetails, "field 'nestedScrollViewHotelDetails'", NestedScrollView.class);
    // These layouts and llMainLayout are looked up but not stored. The layout must still contain
    // them or binding fails, yet the fragment gets no reference to them.
    Utils.findRequiredView(source, R.id.layoutDescription, "field 'layoutDescription'");
    Utils.findRequiredView(source, R.id.layoutRoomList, "field 'layoutRoomList'");
    Utils.findRequiredView(source, R.id.layoutLocation, "field 'layoutLocation'");
    Utils.findRequiredView(source, R.id.layoutAmenities, "field 'layoutAmenities'");
    target.HotelDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelDetailTabLayout, "field 'HotelDetailTabLayout'", TabLayout.class);
    Utils.findRequiredViewAsType(source, R.id.llMainLayout, "field 'llMainLayout'", LinearLayout.class);
    target.tvDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.tvDescriptionLabel, "field 'tvDescriptionLabel'", CustomTextView.class);
    target.tvRoomTypeLabel = Utils.findRequiredViewAsType(source, R.id.tvRoomTypeLabel, "field 'tvRoomTypeLabel'", CustomTextView.class);
    target.tvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tvLocationLabel, "field 'tvLocationLabel'", CustomTextView.class);
    target.tvAmenitiesLabel = Utils.findRequiredViewAsType(source, R.id.tvAmenitiesLabel, "field 'tvAmenitiesLabel'", CustomTextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", CustomTextView.class);
    // The description names the method rather than a field, so an error for a missing view points
    // at the click handler it would have fed.
    view = Utils.findRequiredView(source, R.id.customButtonContinue, "method 'onClickContinue'");
    customButtonContinue = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a rapid double tap calls onClickContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailFragment target = this.target;
    // Copying to a local and nulling the field before any other work makes a second unbind fail at
    // once with this exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotelDescription = null;
    target.tvHotelName = null;
    target.tvHotelPrice = null;
    target.tvNightStay = null;
    target.roomRating = null;
    target.tvPoints = null;
    target.recyclerViewHotelImages = null;
    target.recyclerViewRooms = null;
    target.recyclerViewAmenities = null;
    target.hotelAddress = null;
    target.nestedScrollViewHotelDetails = null;
    target.HotelDetailTabLayout = null;
    target.tvDescriptionLabel = null;
    target.tvRoomTypeLabel = null;
    target.tvLocationLabel = null;
    target.tvAmenitiesLabel = null;
    target.tvShowMore = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the button
    // can no longer call onClickContinue after unbind.
    customButtonContinue.setOnClickListener(null);
    customButtonContinue = null;
  }
}
