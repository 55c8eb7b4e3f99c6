/*
 * Connects GolfTimingBottomSheetFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields and wires the date text and book button
 * to the fragment's click handlers. unbind reverses this by clearing the fragment's view fields
 * and both click listeners. It must be called at most once per instance, because a second call
 * throws.
 */
package com.talletor.egiftcard.golf.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class GolfTimingBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private GolfTimingBottomSheetFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View boundSelectedDateView;

  private View boundBookNowView;

  @UiThread
  public GolfTimingBottomSheetFragment_ViewBinding(final GolfTimingBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rvTimeSlots = Utils.findRequiredViewAsType(source, R.id.rv_time_slots, "field 'rvTimeSlots'", RecyclerView.class);
    // The date text is both a field and a click target, so it is fetched once as a plain View and
    // then cast to CustomTextView.
    view = Utils.findRequiredView(source, R.id.txt_selected_date, "field 'txSelectedDate' and method 'onClickEditDate'");
    target.txSelectedDate = Utils.castView(view, R.id.txt_selected_date, "field 'txSelectedDate'", CustomTextView.class);
    boundSelectedDateView = view;
    // A debouncing listener forwards taps to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEditDate();
      }
    });
    target.txtSlotPrice = Utils.findRequiredViewAsType(source, R.id.txt_slot_price, "field 'txtSlotPrice'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_book_now, "method 'onClickBookNow'");
    boundBookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBookNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfTimingBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.rvTimeSlots = null;
    target.txSelectedDate = null;
    target.txtSlotPrice = null;

    // Removing the listeners drops the references from the views back to the fragment.
    boundSelectedDateView.setOnClickListener(null);
    boundSelectedDateView = null;
    boundBookNowView.setOnClickListener(null);
    boundBookNowView = null;
  }
}
