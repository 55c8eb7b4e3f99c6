/*
 * Gson type token that makes the passenger reply's data a Boolean.
 */
package com.talletor.flights.fragment;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

class PassengerResponseType extends TypeToken<CommonJsonObjModel<Boolean>>
{
}
