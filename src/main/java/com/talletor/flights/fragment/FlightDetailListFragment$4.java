package com.talletor.flights.fragment;

import android.view.View;

class FlightDetailListFragment$4 implements View.OnClickListener {
    public final FlightDetailListFragment fragment;

    public FlightDetailListFragment$4(FlightDetailListFragment flightDetailListFragment) {
        fragment = flightDetailListFragment;
    }

    @Override
    public final void onClick(View v) {
        // Restores the results layout and hides the error view before searching again with the
        // original request.
        fragment.mMainLayout.setVisibility(View.VISIBLE);
        fragment.mEmptyView.setVisibility(View.GONE);
        fragment.searchFlights(fragment.searchRequest);
    }
}
