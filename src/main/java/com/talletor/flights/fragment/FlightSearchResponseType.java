/*
 * Gson type token for CommonJsonObjModel<FlightDetailsResponseModel>, so the generic type survives
 * erasure when searchFlights passes it on for parsing.
 */
package com.talletor.flights.fragment;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class FlightSearchResponseType extends TypeToken<CommonJsonObjModel<FlightDetailsResponseModel>> {
    public FlightSearchResponseType() {
    }
}
