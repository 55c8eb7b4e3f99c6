/*
 * Gson type token that makes fare rules replies parse as an array of fare search results.
 */
package com.talletor.flights.fragment;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.FareSearchResponseModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class FareRulesResponseType extends TypeToken<CommonJsonArrayModel<FareSearchResponseModel>>
{
}
