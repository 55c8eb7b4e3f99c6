/*
 * Holds the same type as OfferListTypeToken, CommonJsonObjModel of HomePageDataModel, and
 * fetchPinnedOffers uses it as the response type.
 */
package com.talletor.offers;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

class PinnedOfferListTypeToken extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {

}
