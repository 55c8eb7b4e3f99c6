/*
 * Handles Retry on the results error view: it hides the error view, shows the main layout again
 * and reruns the stored search, whose reply goes through the fragment's usual response handling.
 */
package com.talletor.flights.fragment;

import android.view.View;

class FlightErrorRetryClick implements View.OnClickListener {
    public final FlightDetailListFragment fragment;

    public FlightErrorRetryClick(FlightDetailListFragment flightDetailListFragment) {
        fragment = flightDetailListFragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.mMainLayout.setVisibility(View.VISIBLE);
        fragment.mEmptyView.setVisibility(View.GONE);
        fragment.searchFlights(fragment.searchRequest);
    }
}
