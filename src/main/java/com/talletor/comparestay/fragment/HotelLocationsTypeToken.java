/*
 * A Gson TypeToken subclass that keeps the full generic type
 * CommonJsonArrayModel<HotelDestinationResponseModel> at runtime for parsing location responses.
 */
package com.talletor.comparestay.fragment;

import com.google.gson.reflect.TypeToken;
import com.talletor.comparestay.model.HotelDestinationResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class HotelLocationsTypeToken extends TypeToken<CommonJsonArrayModel<HotelDestinationResponseModel>> {
    public HotelLocationsTypeToken() {}
}
