/*
 * Binds the views of a hotel detail fragment's layout to that fragment's fields, wires its
 * continue button, and later clears them again. The constructor looks up each view by id inside
 * the given source view and assigns it to the target. Each id must exist with the stated type, or
 * ButterKnife's required lookup fails while binding. unbind undoes the same assignments and
 * detaches the button listener. The two calls are paired: unbind works once after construction and
 * throws on any later call, because the stored target is already null by then.
 */
package com.talletor.hotel.fragment;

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
   * Held only so unbind can reach the fragment; setting it to null marks the bindings as cleared.
   */
  private HotelDetailFragment target;

  /**
   * Kept so unbind can remove the click listener it attaches.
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
    // These four lookups assign nothing. They only require the ids to be present, so a layout
    // without one of them fails here.
    Utils.findRequiredView(source, R.id.layoutDescription, "field 'layoutDescription'");
    Utils.findRequiredView(source, R.id.layoutRoomList, "field 'layoutRoomList'");
    Utils.findRequiredView(source, R.id.layoutLocation, "field 'layoutLocation'");
    Utils.findRequiredView(source, R.id.layoutAmenities, "field 'layoutAmenities'");
    target.HotelDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelDetailTabLayout, "field 'HotelDetailTabLayout'", TabLayout.class);
    // The view is looked up and cast to check that it is a LinearLayout, but the result is not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.llMainLayout, "field 'llMainLayout'");
    Utils.castView(view, R.id.llMainLayout, "field 'llMainLayout'", LinearLayout.class);
    target.tvDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.tvDescriptionLabel, "field 'tvDescriptionLabel'", CustomTextView.class);
    target.tvRoomTypeLabel = Utils.findRequiredViewAsType(source, R.id.tvRoomTypeLabel, "field 'tvRoomTypeLabel'", CustomTextView.class);
    target.tvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tvLocationLabel, "field 'tvLocationLabel'", CustomTextView.class);
    target.tvAmenitiesLabel = Utils.findRequiredViewAsType(source, R.id.tvAmenitiesLabel, "field 'tvAmenitiesLabel'", CustomTextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", CustomTextView.class);
    // The description string names the handler method, so a lookup failure for this id reports it
    // as a method binding rather than a field.
    view = Utils.findRequiredView(source, R.id.customButtonContinue, "method 'onClickContinue'");
    customButtonContinue = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so onClickContinue does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable before the field is nulled, so a second unbind sees null and
    // throws instead of clearing twice.
    HotelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields that the constructor assigned are nulled here; the views that were just checked
    // were never stored.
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

    // The listener is removed before the reference is dropped, so the button can no longer call
    // into a fragment whose views are cleared.
    customButtonContinue.setOnClickListener(null);
    customButtonContinue = null;
  }
}
