package com.talletor.flights.interfaces;

import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

/**
 * Hands the airport chosen in the picker back to the search form, with the list it was picked from.
 */
public interface SelectedFlightInterface {
    void onCitySelected(GetAirportListResponseModel airport, ArrayList<GetAirportListResponseModel> airports);
}
