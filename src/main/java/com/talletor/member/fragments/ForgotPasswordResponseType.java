/*
 * Subclasses Gson's TypeToken so the full generic type
 * CommonJsonObjModel<LoginForgetResponseModel> survives erasure when the forgot-password response
 * is parsed.
 */
package com.talletor.member.fragments;

import com.google.gson.reflect.TypeToken;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

final class ForgotPasswordResponseType extends TypeToken<CommonJsonObjModel<LoginForgetResponseModel>> {
  public ForgotPasswordResponseType() {}
}
