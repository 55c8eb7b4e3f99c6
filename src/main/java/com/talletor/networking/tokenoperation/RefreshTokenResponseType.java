package com.talletor.networking.tokenoperation;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;

/**
 * Gson TypeToken that keeps the generic argument so the RefreshToken reply deserializes as
 * CommonJsonObjModel<TokenResponse>.
 */
class RefreshTokenResponseType extends TypeToken<CommonJsonObjModel<TokenResponse>> {
    public RefreshTokenResponseType() {
    }
}
