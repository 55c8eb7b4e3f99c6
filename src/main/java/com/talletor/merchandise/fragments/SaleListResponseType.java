/*
 * Gson type token that captures CommonJsonObjModel<SalesProductModel>, so the sales list reply can
 * be parsed despite generic type erasure.
 */
package com.talletor.merchandise.fragments;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SaleListResponseType extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
  public SaleListResponseType() {
  }
}
