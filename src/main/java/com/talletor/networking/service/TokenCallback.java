/*
 * Handles replies to the token GET and reports to the TokenManager that asked, which is what the
 * NetworkResponse is cast to. On success, request code 50 saves the returned tokens through
 * TokenOperator, and 51 replaces member tokens with a guest token in NetworkPreference. The
 * manager's headers then get a fresh Bearer value and its listener's onTokenValidated runs. A
 * failed reply leads to the manager's retry dialog or its logout, depending on the code, and a
 * transport failure goes to handleErrorCode.
 */
package com.talletor.networking.service;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.talletor.networking.interfaces.NetworkResponse;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.networking.request.Request;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.RetrofitException;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class TokenCallback implements Callback<JsonElement>
{
    private final RetrofitNetworkService service;
    private final NetworkResponse response;
    private final Request request;
    TokenCallback(RetrofitNetworkService retrofitNetworkService, Request request, NetworkResponse networkResponse) {
        this.service = retrofitNetworkService;
        this.response = networkResponse;
        this.request = request;
    }
    @Override
    public final void onFailure(Call<JsonElement> call, Throwable throwable)
    {
        if (this.service.progressBarHandler != null) {
            this.service.progressBarHandler.hide();
        }
        // Each branch ends by calling handleErrorCode on the manager with the request's network
        // code.
        if (throwable instanceof HttpException) {
            Response<?> errorResponse = ((HttpException)throwable).response();
            String url = errorResponse.raw().request().url().toString();
            RetrofitException.fromResponse(errorResponse);
            ((TokenManager) this.response).handleErrorCode(this.request.getNetworkRequestCode());
        } else if (throwable instanceof IOException) {
            new RetrofitException(throwable.getMessage(), throwable);
            ((TokenManager) this.response).handleErrorCode(this.request.getNetworkRequestCode());
        } else {
            new RetrofitException(throwable.getMessage(), throwable);
            ((TokenManager) this.response).handleErrorCode(this.request.getNetworkRequestCode());
        }
    }

    @Override
    public final void onResponse(Call<JsonElement> call, Response<JsonElement> response)
    {
        if (this.service.progressBarHandler != null) {
            this.service.progressBarHandler.hide();
        }
        CommonJsonObjModel commonJsonObjModel = null;
        // Without a body or a response type the model stays null, and the reply is treated as a
        // failure below.
        if (response != null && response.body() != null && this.request.getResponseType() != null) {
            commonJsonObjModel = (CommonJsonObjModel) RetrofitNetworkService.parseJson(this.service, response.body().toString(),
                    this.request.getResponseType().getType());
        }
        int networkRequestCode = this.request.getNetworkRequestCode();
        // The cast throws ClassCastException if the NetworkResponse is not a TokenManager.
        TokenManager manager = (TokenManager) this.response;
        if (manager.progressBar != null) {
            manager.progressBar.hide();
        }
        // Success needs both isSuccess and non-null data.
        if (commonJsonObjModel != null && commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
            // Codes other than 50 and 51 store nothing, but still refresh the header and validate.
            if (networkRequestCode != 50) {
                if (networkRequestCode == 51) {
                    // Guest token: drop member tokens and store the new guest token
                    String accessToken = ((TokenResponse) commonJsonObjModel.getData()).getAccessToken();
                    NetworkPreference preference = NetworkPreference.getInstance();
                    preference.removeKey("member_token");
                    preference.removeKey("refresh_token");
                    // commit writes at once, before the Authorization header is rebuilt below.
                    preference.preferences.edit().putString("guest_token", accessToken).commit();
                }
            } else {
                TokenOperator.saveTokens((TokenResponse) commonJsonObjModel.getData());
            }
            // The header is set only when a token exists and the manager has a headers map;
            // onTokenValidated runs either way.
            if (!TextUtils.isEmpty(TokenOperator.getToken())) {
                HashMap headers = manager.headers;
                if (headers != null) {
                    headers.put("Authorization", "Bearer " + TokenOperator.getToken());
                }
            }
            manager.listener.onTokenValidated(manager.headers);
        } else if (networkRequestCode != 50) {
            if (networkRequestCode == 51) {
                manager.showRetryDialog();
            }
        } else {
            manager.showErrorAndLogout();
        }
    }
}
