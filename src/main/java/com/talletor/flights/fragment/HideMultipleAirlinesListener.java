/*
 * Mirrors a check box's state into the static FlightFilterFragment.selectedFilters, setting its
 * hide-multiple-airlines flag to true when checked and false when unchecked.
 */
package com.talletor.flights.fragment;

import android.widget.CompoundButton;

class HideMultipleAirlinesListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            FlightFilterFragment.selectedFilters.setHideMultipleAirlines(true);
        } else {
            FlightFilterFragment.selectedFilters.setHideMultipleAirlines(false);
        }
    }
}
