package com.talletor.flights.fragment;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Carries CommonJsonObjModel<FlightDetailsResponseModel> as the type the search response is parsed
 * into.
 */
class FlightDetailListFragment$2 extends TypeToken<CommonJsonObjModel<FlightDetailsResponseModel>> {
    public FlightDetailListFragment$2() {
    }
}
