/*
 * Captures the full generic type CommonJsonObjModel<EmptyResponse> as a TypeToken, so the
 * delete-account reply is parsed with its type argument.
 */
package com.talletor.common.fragments;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.EmptyResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class DeleteAccountResponseType extends TypeToken<CommonJsonObjModel<EmptyResponse>> {
    public DeleteAccountResponseType() {}
}
