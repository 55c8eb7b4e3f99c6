/*
 * Connects the dialog's rgReasons field and the cancel-booking click to CancellationReasonDialog
 * when it is constructed. unbind undoes both, so the views no longer point back to the dialog.
 */
package com.talletor.flights.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class CancellationReasonDialog_ViewBinding implements Unbinder {
  private CancellationReasonDialog target;

  private View cancelBookingButton;
  @UiThread
  public CancellationReasonDialog_ViewBinding(CancellationReasonDialog target, View source) {
    this.target = target;

    target.rgReasons = Utils.findRequiredViewAsType(source,R.id.rg_reasons, "field 'rgReasons'",RadioGroup.class);

    cancelBookingButton = Utils.findRequiredView(source, R.id.button_cancel_booking, "method 'onClickCancelBooking'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens a single confirmation
    // dialog.
    cancelBookingButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCancelBooking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationReasonDialog target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgReasons = null;

    cancelBookingButton.setOnClickListener(null);
    cancelBookingButton = null;
  }
}
