/*
 * Gson type token that makes price check replies parse into a FlightPriceCheckResponseModel.
 */
package com.talletor.flights.fragment;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FlightPriceCheckResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class PriceCheckResponseType extends TypeToken<CommonJsonObjModel<FlightPriceCheckResponseModel>>
{
}
