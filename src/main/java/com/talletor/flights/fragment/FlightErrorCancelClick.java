/*
 * Handles Cancel on the results error view: it sends the host FlightActivity a back press, which
 * leaves the search results screen.
 */
package com.talletor.flights.fragment;

import android.view.View;

import com.talletor.flights.activity.FlightActivity;

class FlightErrorCancelClick implements View.OnClickListener {
    public final FlightDetailListFragment fragment;

    public FlightErrorCancelClick(FlightDetailListFragment flightDetailListFragment) {
        fragment = flightDetailListFragment;
    }

    @Override
    public final void onClick(View v) {
        ((FlightActivity) fragment.getActivity()).onBackPressed();
    }
}
