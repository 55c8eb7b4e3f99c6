package com.talletor.flights.adapter;

import android.view.View;

/**
 * When a row is tapped, passes the airport at the stored position in the adapter's current
 * filtered list to its listener.
 */
class CityRowClickListener implements View.OnClickListener {
    public final CityListAdapter adapter;
    public final int position;

    public CityRowClickListener(CityListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onAirportSelected(this.adapter.filteredCities.get(this.position));
    }
}
