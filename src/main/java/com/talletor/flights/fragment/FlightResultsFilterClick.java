/*
 * Opens the filter screen for the current results. On click it builds a new search bundle, adds
 * the full search reply and whether a filter is already applied, and adds a FlightFilterFragment
 * with that bundle to the flight container.
 */
package com.talletor.flights.fragment;

import android.view.View;

import com.centrewardz.R;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.model.FlightDetailsResponseModel;

class FlightResultsFilterClick implements View.OnClickListener {
    public final FlightDetailListFragment fragment;
    public final FlightDetailsResponseModel details;

    public FlightResultsFilterClick(FlightDetailListFragment fragment, FlightDetailsResponseModel flightDetailsResponse) {
        this.fragment = fragment;
        details = flightDetailsResponse;
    }

    @Override
    public final void onClick(View v) {
        // createSearchBundle also sets the fragment's searchBundle, so argsBundle and searchBundle
        // end up as the same bundle, extra keys included.
        fragment.argsBundle = fragment.createSearchBundle();
        fragment.argsBundle.putParcelable("main_solution_list", details);
        fragment.argsBundle.putBoolean("isFilterApply", fragment.filterApplied);
        ((FlightActivity) fragment.getActivity()).addFragment(new FlightFilterFragment(fragment.argsBundle), R.id.flight_containerBase, true);
    }
}
