/*
 * Copies a checkbox's checked state into CompareFlightFilterFragment.selectedFilters through
 * setHideMultipleAirlines: true when checked, false when unchecked; selectedFilters must be
 * non-null when the box changes.
 */
package com.talletor.garrario.fragments;

import android.widget.CompoundButton;

class CompareFlightFilterHideAirlineListener
    implements CompoundButton.OnCheckedChangeListener {
  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    if (isChecked) {
      CompareFlightFilterFragment.selectedFilters.setHideMultipleAirlines(true);
    }
    else {
      CompareFlightFilterFragment.selectedFilters.setHideMultipleAirlines(false);
    }
  }

  public CompareFlightFilterHideAirlineListener() {
  }
}
