/*
 * Handles the reply to a signed API call. On a 2xx reply it may first check an HMAC that the
 * server sends in the sign_auth header, then hides the shared loader and routes the result. A body
 * with a declared response type is parsed and passed to the listener's onData. A 401 starts a
 * token refresh through TokenManager. Other codes parse the error body into CommonJsonObjModel and
 * show its message as a toast. Transport failures reach onError wrapped in RetrofitException. The
 * ModuleId, nounce and timestamp headers that were sent with the call are read back from the
 * request, both to find the module setting and to check the signature.
 */
package com.talletor.networking.service;

import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.centrewardz.R;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.networking.utility.NetworkUtil;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import callbacks.TokenRetryListener;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A new instance is made for each call; it holds the service (for its loader and logout), the
 * request that was sent and the listener that receives the outcome.
 */
class ResponseCallback implements Callback<JsonElement>
{
    private final RetrofitNetworkService service;
    private final RetrofitListener listener;
    private final Request request;

    ResponseCallback(RetrofitNetworkService retrofitNetworkService, Request request, RetrofitListener retrofitListener)
    {
        this.service = retrofitNetworkService;
        this.listener = retrofitListener;
        this.request = request;
    }

    /**
     * Retrofit calls this when no HTTP reply was produced or the call threw. The loader is hidden
     * first so it does not stay on screen. In all three branches the throwable becomes a
     * RetrofitException passed to onError; an HttpException keeps its response so fromResponse can
     * build the error from it.
     */
    @Override
    public final void onFailure(Call<JsonElement> call, Throwable throwable)
    {
        if (this.service.progressBarHandler != null) {
            this.service.progressBarHandler.hide();
        }
        if (throwable instanceof HttpException) {
            Response<?> errorResponse = ((HttpException)throwable).response();
            String url = errorResponse.raw().request().url().toString();
            this.listener.onError(RetrofitException.fromResponse(errorResponse));
        } else if (throwable instanceof IOException) {
            this.listener.onError(new RetrofitException(throwable.getMessage(), throwable));
        } else {
           this.listener.onError(new RetrofitException(throwable.getMessage(), throwable));
        }
    }

    @Override
    public final void onResponse(Call<JsonElement> call, Response<JsonElement> response)
    {
        if (response != null) {
            // String.valueOf turns a missing ModuleId header into the text "null", which matches
            // no config entry unless one has that id, so the check stays off.
            String moduleID = String.valueOf(request.getHeaders().get("ModuleId"));
            boolean isResponseSignatureEnabled = false;
            if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
                // Only the first matching config entry decides
                for (ProgramConfiguration.ProgramModuleConfigs programModuleConfig : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                    if (programModuleConfig.getModuleId().equalsIgnoreCase(moduleID) && programModuleConfig.getConfigKey().equalsIgnoreCase("IsResponseHmacEnabled")) {
                        // The flag is on only when the matching entry's value is "True" in any
                        // letter case; any other value, or no entry for this module, leaves it
                        // false.
                        isResponseSignatureEnabled = programModuleConfig.getConfigValue().equalsIgnoreCase("True");
                        break;
                    }
                }
            }

            // Replies that are not 2xx, and requests whose base URL contains the excluded gateway
            // prefix, are never verified. A failed check returns before the loader is hidden or the
            // listener is called, and logout has already sent the user home.
            if (isResponseSignatureEnabled && response.isSuccessful() && !request.getBaseUrl().contains("https://gateway.example/V2/")) {
                if (!verifyResponseSignature(service, request, response)) {
                    return;
                }
            }
        }
        // The loader is hidden only after a passed check or when no check ran, so a rejected reply
        // leaves it to the logout path.
        if (service.progressBarHandler != null) {
            service.progressBarHandler.hide();
        }
        // Three cases follow: a body with a declared response type, a reply with no body or no
        // type, and a null reply.
        if (response != null && response.body() != null && this.request.getResponseType() != null) {
            if (response.raw().code() >= 200 && response.raw().code() < 300)
            {
                // parseJson returns null when Gson fails, so onData can receive null even for a
                // 2xx body.
                this.listener.onData(RetrofitNetworkService.parseJson(service, response.body().toString(), this.request.getResponseType().getType()));
            }
            else if (response.raw().code() == 401) {
                // Instead of reporting to the listener here, a 401 asks TokenManager to refresh
                // the token and hands a TokenRetryListener built from this callback's service,
                // request and listener.
                new TokenManager<>(this.request.getmActivityContext(), this.request,
                        new TokenRetryListener(this.service, this.request, this.listener)).refreshToken();
            }
            else {
                CommonJsonObjModel<Object> commonJsonObjModel = new CommonJsonObjModel<Object>();
                // If reading the error body throws IOException, the empty model made above is kept
                // and its getMessage value is what the toast shows.
                try {
                    Type userDataType = new TypeToken<CommonJsonObjModel>() {
                    }.getType();
                    commonJsonObjModel = (CommonJsonObjModel<Object>) RetrofitNetworkService.parseJson(service, response.errorBody().string(), userDataType);
                } catch (IOException e) {
                }
                Utils.showToast(request.getmActivityContext(),Toast.LENGTH_SHORT,commonJsonObjModel.getMessage());
            }
        }
        else if (response != null) {
            if (response.raw().code() == 401) {
                new TokenManager<>(this.request.getmActivityContext(), this.request,
                        new TokenRetryListener(this.service, this.request, this.listener)).refreshToken();
            }
            else if (response.raw().code() >= 200 && response.raw().code() < 300) {
                // A 2xx reply without a body, such as 204, or one whose request has no response
                // type, reports null data.
                this.listener.onData(null);
            }
            else {

                CommonJsonObjModel<Object> commonJsonObjModel = new CommonJsonObjModel<>();
                try {
                    Type userDataType = new TypeToken<CommonJsonObjModel>() {
                    }.getType();
                    commonJsonObjModel = (CommonJsonObjModel<Object>) RetrofitNetworkService.parseJson(service, response.errorBody().string(), userDataType);
                } catch (IOException e) {
                    // Setting null here, like a null result from parseJson on malformed JSON,
                    // makes the next check show the generic error string instead of a server
                    // message.
                    commonJsonObjModel = null;
                }
                if (commonJsonObjModel == null)
                    Utils.showToast(request.getmActivityContext(),Toast.LENGTH_SHORT,request.getmActivityContext().getString(R.string.generic_api_error));
                else
                    Utils.showToast(request.getmActivityContext(),Toast.LENGTH_SHORT,commonJsonObjModel.getMessage());
                // Only an error body that lists failure reasons is passed to onResponse; otherwise
                // the listener hears nothing beyond the toast.
                if (commonJsonObjModel != null && commonJsonObjModel.getFailureReasons() != null && !commonJsonObjModel.getFailureReasons().isEmpty()) {
                    this.listener.onResponse(commonJsonObjModel);
                }
            }
        }
        else
        {
            // A null reply shows only the generic error; no listener method is called.
            Utils.showToast(request.getmActivityContext(),Toast.LENGTH_SHORT,request.getmActivityContext().getString(R.string.generic_api_error));
        }
    }

    // Checks the HMAC in the "sign_auth" header against the response; logs out when it does not match.
    private boolean verifyResponseSignature(RetrofitNetworkService service, Request request, Response<JsonElement> response) {
        // Each rejection below logs out before returning false, so the caller only has to stop; an
        // empty body leaves nothing to hash.
        if (response.body() == null || response.body().toString().isEmpty()) {
            service.logout(request.getmActivityContext());
            return false;
        }
        Headers headers = response.raw().headers();
        if (headers == null) {
            service.logout(request.getmActivityContext());
            return false;
        }
        if (TextUtils.isEmpty(headers.get("sign_auth"))) {
            service.logout(request.getmActivityContext());
            return false;
        }

        // The header must split on colons into exactly four parts: client key, signature, the
        // echoed "nounce" value and the echoed "timestamp" value. For example "K:SIG:N1:T1" gives
        // four parts; a value holding an extra colon gives five and is rejected.
        String[] responseparams = response.raw().headers().get("sign_auth").split(":");

        if (responseparams.length != 4) {
            service.logout(request.getmActivityContext());
            return false;
        }

        if (!responseparams[0].equals(CommonController.clientKey)) {
            service.logout(request.getmActivityContext());
            return false;
        }

        // Comparing the echoed nonce and timestamp with the values this request sent ties the
        // reply to this call.
        if (!responseparams[2].equals(String.valueOf(request.getHeaders().get("nounce"))) ||
                !responseparams[3].equals(String.valueOf(request.getHeaders().get("timestamp")))) {
            service.logout(request.getmActivityContext());
            return false;
        }

        String receivedSignature = responseparams[1];
        String timestamp = String.valueOf(request.getHeaders().get("timestamp"));
        String nonce = String.valueOf(request.getHeaders().get("nounce"));
        String data = response.body().toString();
        String status_code = String.valueOf(response.raw().code());
        // The signed URL is base plus relative path, URL-encoded as UTF-8 and lower-cased, so
        // "a/b?c=1" becomes "a%2fb%3fc%3d1".
        String url = request.getBaseUrl() + request.getUrl();

        byte[] decoded_key = NetworkUtil.toBytes(CommonController.clientSecret);

        String encodedUrl = "";
        try {
            encodedUrl = URLEncoder.encode(url, "utf-8").toLowerCase();
        } catch (UnsupportedEncodingException e) {
        }

        String main_signature = null;
        if (TextUtils.isEmpty(status_code)) {
            main_signature = CommonController.clientId + "|" + status_code + "|" + encodedUrl + "|" + nonce + "|" + timestamp + "|";
        } else {
            // The signed string is clientId|status|encodedUrl|nonce|timestamp|hash, where hash is
            // the Base64 SHA-256 of the body text read as US-ASCII; for a 200 reply it begins with
            // the client id followed by "|200|".
            try {
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                byte[] passBytes = data.getBytes(Charset.forName("US-ASCII"));
                byte[] passHash = sha256.digest(passBytes);
                String hash_data = Base64.encodeToString(passHash, Base64.NO_WRAP);
                main_signature = CommonController.clientId + "|" + status_code + "|" + encodedUrl + "|" + nonce + "|" + timestamp + "|" + hash_data;
            } catch (NoSuchAlgorithmException e) {
            }
        }

        byte[] main_sig_byte = NetworkUtil.toBytes(main_signature);
        String hmacSHA256;
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(decoded_key, "HmacSHA256");
            sha256_HMAC.init(secret_key);
            // The HMAC-SHA256 of that string, Base64 without line breaks, must equal the signature
            // part exactly; if the key or algorithm fails, the result is null and the comparison
            // fails.
            hmacSHA256 = Base64.encodeToString(sha256_HMAC.doFinal(main_sig_byte), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException e) {
            hmacSHA256 = null;
        }
        if (receivedSignature.equals(hmacSHA256)) {
            return true;
        } else {
            service.logout(request.getmActivityContext());
            return false;
        }
    }
}
