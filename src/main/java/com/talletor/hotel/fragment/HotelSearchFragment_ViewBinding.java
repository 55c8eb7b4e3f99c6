/*
 * Binds the views of HotelSearchFragment's layout onto the fragment's fields and sends clicks to
 * its handler methods, then undoes both in unbind. The constructor looks up each view in source by
 * id and casts it to its field type. For the four text fields and the search button, it keeps the
 * View in a private field and attaches a debouncing click listener that calls the matching target
 * method. unbind clears the target's fields and detaches those listeners, and may run only once
 * per binding because it nulls target and throws on a second call.
 */
package com.talletor.hotel.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class HotelSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private HotelSearchFragment target;

  /**
   * Kept so unbind can still detach this view's click listener after the fragment's own field has
   * been nulled.
   */
  private View viewEtHotelDestination;

  private View viewEtHotelCheckin;

  private View viewEtHotelCheckout;

  private View viewEtHotelRooms;

  private View viewBtnHotelSearch;

  @UiThread
  public HotelSearchFragment_ViewBinding(final HotelSearchFragment target, View source) {
    this.target = target;

    // Reused for each lookup; findRequiredView throws instead of returning null when the id is
    // absent, and its message uses the quoted description naming the field and method.
    View view;
    view = Utils.findRequiredView(source, R.id.etHotelDestination, "field 'etHotelDestination' and method 'onClickDestination'");
    target.etHotelDestination = Utils.castView(view, R.id.etHotelDestination, "field 'etHotelDestination'", TextInputEditText.class);
    viewEtHotelDestination = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onClickDestination once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDestination();
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelCheckin, "field 'etHotelCheckin' and method 'onClickCheckin'");
    target.etHotelCheckin = Utils.castView(view, R.id.etHotelCheckin, "field 'etHotelCheckin'", TextInputEditText.class);
    viewEtHotelCheckin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckin();
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelCheckout, "field 'etHotelCheckout' and method 'onClickCheckout'");
    target.etHotelCheckout = Utils.castView(view, R.id.etHotelCheckout, "field 'etHotelCheckout'", TextInputEditText.class);
    viewEtHotelCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckout();
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelRooms, "field 'etHotelRooms' and method 'onClickRooms'");
    target.etHotelRooms = Utils.castView(view, R.id.etHotelRooms, "field 'etHotelRooms'", TextInputEditText.class);
    viewEtHotelRooms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRooms();
      }
    });
    // The four input layouts are only assigned to fields and get no listener, so unbind only has
    // to null them.
    target.tilHotelDestination = Utils.findRequiredViewAsType(source, R.id.tilHotelDestination, "field 'tilHotelDestination'", TextInputLayout.class);
    target.tilHotelCheckin = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckin, "field 'tilHotelCheckin'", TextInputLayout.class);
    target.tilHotelCheckout = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckout, "field 'tilHotelCheckout'", TextInputLayout.class);
    target.tilHotelRooms = Utils.findRequiredViewAsType(source, R.id.tilHotelRooms, "field 'tilHotelRooms'", TextInputLayout.class);
    // The button has no field on the fragment; the view is held only in viewBtnHotelSearch so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btnHotelSearch, "method 'onClickSearchButton'");
    viewBtnHotelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fragment's fields can still be
    // cleared below.
    HotelSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHotelDestination = null;
    target.etHotelCheckin = null;
    target.etHotelCheckout = null;
    target.etHotelRooms = null;
    target.tilHotelDestination = null;
    target.tilHotelCheckin = null;
    target.tilHotelCheckout = null;
    target.tilHotelRooms = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the fragment through it.
    viewEtHotelDestination.setOnClickListener(null);
    viewEtHotelDestination = null;
    viewEtHotelCheckin.setOnClickListener(null);
    viewEtHotelCheckin = null;
    viewEtHotelCheckout.setOnClickListener(null);
    viewEtHotelCheckout = null;
    viewEtHotelRooms.setOnClickListener(null);
    viewEtHotelRooms = null;
    viewBtnHotelSearch.setOnClickListener(null);
    viewBtnHotelSearch = null;
  }
}
