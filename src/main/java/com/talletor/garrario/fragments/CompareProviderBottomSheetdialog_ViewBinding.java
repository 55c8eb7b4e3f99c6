/*
 * Finds the provider list and the two city views in the sheet's layout and stores them on the
 * sheet. It also makes the select button call onFlightSelectClick through a click listener that
 * ignores quick repeated taps. Unbind clears the stored views and removes the button's listener,
 * and calling it a second time throws.
 */
package com.talletor.garrario.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class CompareProviderBottomSheetdialog_ViewBinding implements Unbinder {
  private CompareProviderBottomSheetdialog target;

  private View btnSelectFlightView;

  @UiThread
  public CompareProviderBottomSheetdialog_ViewBinding(final CompareProviderBottomSheetdialog target,
      View source) {
    this.target = target;

    View view;
    target.rvSelectProvider = Utils.findRequiredViewAsType(source, R.id.rvSelectProvider, "field 'rvSelectProvider'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectFlight, "field 'btnSelectFlight' and method 'onFlightSelectClick'");
    // The cast only checks that the view has the expected type. The button is kept here for
    // unbinding and is not stored on the sheet.
    Utils.castView(view, R.id.btnSelectFlight, "field 'btnSelectFlight'", CustomButton.class);
    btnSelectFlightView = view;
    // The debouncing listener drops a click that follows closely after one it has just handled, so
    // a double tap calls onFlightSelectClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlightSelectClick();
      }
    });
    target.originCity = Utils.findRequiredViewAsType(source, R.id.originCity, "field 'originCity'", CustomTextView.class);
    target.destinationCity = Utils.findRequiredViewAsType(source, R.id.destinationCity, "field 'destinationCity'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareProviderBottomSheetdialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectProvider = null;
    target.originCity = null;
    target.destinationCity = null;

    // Removing the listener stops the button from keeping a reference to the sheet after
    // unbinding.
    btnSelectFlightView.setOnClickListener(null);
    btnSelectFlightView = null;
  }
}
