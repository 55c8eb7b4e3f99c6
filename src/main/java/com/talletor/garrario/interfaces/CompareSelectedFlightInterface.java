package com.talletor.garrario.interfaces;

import com.talletor.garrario.model.CompareGetAirportListResponseModel;

import java.util.ArrayList;

/**
 * Hands the airport picked in CompareFlightCityListFragment, and the list it came from, back to
 * the search form.
 */
public interface CompareSelectedFlightInterface {
    void onCitySelected(CompareGetAirportListResponseModel airport, ArrayList<CompareGetAirportListResponseModel> airports);
}
