/*
 * Describes the login reply that Gson parses: a common wrapper around LoginData, which adds the
 * issued token to the fields inherited from ApplicationDataModel.
 */
package com.talletor.member.models;

import com.google.gson.annotations.Expose;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;

// Parsing done using Gson
public class LoginResponseModel extends CommonJsonObjModel<LoginResponseModel.LoginData> {

    public class LoginData extends ApplicationDataModel {
        @Expose
        private TokenResponse token;

        public TokenResponse getToken() {
            return token;
        }
    }
}
