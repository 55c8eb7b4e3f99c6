/*
 * Subclassing TypeToken keeps the generic type CommonJsonObjModel<SalesProductModel> available at
 * runtime for Gson parsing.
 */
package com.talletor.merchandise.fragments;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SalesProductResponseType extends
        TypeToken<CommonJsonObjModel<SalesProductModel>> {
}
