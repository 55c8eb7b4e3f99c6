/*
 * Sends a logout request to the member service with the default headers through performFetch. The
 * response listener's callbacks are all empty, so the caller gets no result and this code changes
 * no local state on success or failure.
 */
package com.talletor.common.apimanagers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.model.LogoutApiResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

public class LogoutApiManager {
    /**
     * The context is cast to AppCompatActivity, so passing any other Context type throws
     * ClassCastException before any request is made.
     */
    public static void logout(Context context) {
        Request<CommonJsonObjModel<LogoutApiResponse>> requestModel
                = new Request<>();
        requestModel.setmActivityContext((AppCompatActivity) context);
        requestModel.setBaseUrl("https://member-api.example/V2/");
        requestModel.setUrl("Logout");
        requestModel.setHeaders(ModuleHeaderGenerator.getDefaultHeaders());

        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<LogoutApiResponse>>() {
        });

        NetworkService
                .getInstance()
                .performFetch(new LogoutApiResponseListener(), requestModel, false);
    }


    /**
     * All three callbacks are empty; onData casts the result but never reads it.
     */
    public static class LogoutApiResponseListener implements RetrofitListener {
        @Override
        public final void onData(Object Data) {
            CommonJsonObjModel<LogoutApiResponse> cmnModel
                    = (CommonJsonObjModel<LogoutApiResponse>) Data;

        }

        @Override
        public final void onResponse(CommonJsonObjModel CmnModel) {

        }

        @Override
        public final void onError(RetrofitException retrofitError) {

        }
    }
}
