/*
 * Subclassing TypeToken keeps the generic type CommonJsonObjModel of HomePageDataModel available
 * at run time, and fetchOffers uses it as the response type.
 */
package com.talletor.offers;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class OfferListTypeToken extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {

}
