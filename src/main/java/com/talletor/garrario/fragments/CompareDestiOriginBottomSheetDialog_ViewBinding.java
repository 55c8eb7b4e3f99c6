/*
 * Wires a CompareDestiOriginBottomSheetDialog to its layout. The constructor fills the dialog's
 * rvSelectProvider, originCity and destinationCity fields from the source view and sends clicks on
 * btnSelectFlight to onFlightSelectClick. unbind clears those fields and removes the click
 * listener, and may run only once for each binding.
 */
package com.talletor.garrario.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class CompareDestiOriginBottomSheetDialog_ViewBinding implements Unbinder {
  private CompareDestiOriginBottomSheetDialog target;

  private View btnSelectFlightView;

  @UiThread
  public CompareDestiOriginBottomSheetDialog_ViewBinding(
      final CompareDestiOriginBottomSheetDialog target, View source) {
    this.target = target;

    target.rvSelectProvider = Utils.findRequiredViewAsType(source, R.id.rvSelectProvider, "field 'rvSelectProvider'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btnSelectFlight, "field 'btnSelectFlight' and method 'onFlightSelectClick'");
    // The button is only checked to be a CustomButton and is kept here for unbind, since the
    // dialog has no field for it.
    Utils.castView(view, R.id.btnSelectFlight, "field 'btnSelectFlight'", CustomButton.class);
    btnSelectFlightView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onFlightSelectClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFlightSelectClick();
      }
    });
    target.originCity = Utils.findRequiredViewAsType(source, R.id.originCity, "field 'originCity'", CustomTextView.class);
    target.destinationCity = Utils.findRequiredViewAsType(source, R.id.destinationCity, "field 'destinationCity'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareDestiOriginBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectProvider = null;
    target.originCity = null;
    target.destinationCity = null;

    // Removing the listener means the button no longer holds the dialog through the anonymous
    // listener.
    btnSelectFlightView.setOnClickListener(null);
    btnSelectFlightView = null;
  }
}
