/*
 * Keeps the generic type CommonJsonObjModel of OfferTrackResponseModel available at run time, and
 * trackOffer uses it as the response type.
 */
package com.talletor.offers;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.offers.models.OfferTrackResponseModel;

class OfferTrackTypeToken extends TypeToken<CommonJsonObjModel<OfferTrackResponseModel>>
{

}
