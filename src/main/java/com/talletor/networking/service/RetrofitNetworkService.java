/*
 * Builds a pinned Retrofit client and offers GET, POST, PUT and DELETE entry points. Each one
 * stamps request headers, optionally shows a loader, and waits on TokenManager.ensureValidToken
 * before a ServiceCallback, given a method code, takes over. A separate GET for token calls skips
 * the token check and reports through TokenCallback. The service keeps mutable state shared with
 * the callbacks: the last request and the progress bar handler, which they hide when replies
 * arrive. Replies are delivered on the main thread. The callbacks use the static parseJson to
 * decode bodies and logout to end a session.
 */
package com.talletor.networking.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.talletor.common.apimanagers.LogoutApiManager;
import com.talletor.common.customviews.ProgressBarHandler;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.NetworkResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.request.Request;
import com.talletor.networking.request.RequestHeaders;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.utility.Utils;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RetrofitNetworkService extends RetrofitService
{
    /**
     * Guards creation of the singleton in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Set once by getInstance; later calls return this instance even when they pass a different
     * baseUrl.
     */
    public static RetrofitNetworkService instance;
    /**
     * System property naming the stand-in server ("http://127.0.0.1:PORT/"); unset, the app's URLs are used.
     */
    public static final String SERVER_SETTING = "centrewardz.server";
    /**
     * Overwritten by every send, so it holds the most recent request, not necessarily the one a
     * reply in flight belongs to.
     */
    public Request request;
    /**
     * Null until a loader is first requested; callbacks check for null before hiding it.
     */
    public ProgressBarHandler progressBarHandler;
    /**
     * Stays null when the constructor gets an empty baseUrl, since the client is only built for a
     * non-empty one.
     */
    public NetworkRequestInterface networkRequestInterface;

    public RetrofitNetworkService(final String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            final Retrofit.Builder builder = new Retrofit.Builder();
            // The stand-in server setting: https://HOST/... becomes http://127.0.0.1:PORT/HOST/...
            String server = System.getProperty(SERVER_SETTING);
            builder.baseUrl(server == null ? baseUrl : baseUrl.replaceFirst("^https://", server));
            final OkHttpClient client;
            try {
                // Pins are keyed to the host parsed from the given baseUrl, with the hashes in
                // RetrofitService.cachedStrings; a malformed URL throws here and is rethrown as a
                // RuntimeException.
                final CertificatePinner certificatePinner = new CertificatePinner.Builder().add(new URL(baseUrl).getHost(), RetrofitService.cachedStrings).build();
                final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Timeouts, all in seconds
                final TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60, unit);
                clientBuilder.readTimeout(60, unit);
                clientBuilder.writeTimeout(60, unit);
                clientBuilder.certificatePinner(certificatePinner);
                // Every call made through this client passes through
                // HeadersAndDecryptionInterceptor, which is constructed with this service.
                clientBuilder.addInterceptor(new HeadersAndDecryptionInterceptor(this));
                client = clientBuilder.build();
            }
            catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            builder.client(client);
            // Replies reach the listeners on the main thread, as Retrofit does by itself on a device.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            final Gson gson = new GsonBuilder().create();
            // Scalars is registered before Gson, so the String bodies that post and put send go
            // out as raw text rather than being JSON-encoded a second time.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));

            // The same interface instance serves every endpoint because each method takes its path
            // through @Url.
            networkRequestInterface = builder.build().create(NetworkRequestInterface.class);
        }
    }

    public static RetrofitNetworkService getInstance(final String baseUrl) {
        synchronized (lock) {
            if (RetrofitNetworkService.instance == null) {
                RetrofitNetworkService.instance = new RetrofitNetworkService(baseUrl);
            }
            return RetrofitNetworkService.instance;
        }
    }

    public final <T extends Request> void post(Boolean isLoaderRequired, T request, RetrofitListener listener) {
        if (isLoaderRequired)
        {
            showProgressBar(request.getmActivityContext());
        }        request.setRequestMethod("POST");
        // RequestHeaders builds the final header map from the request's current headers, and that
        // map replaces them on the request.
        request.setHeaders(new RequestHeaders(request, request.getmActivityContext()).buildHeaders(request.getHeaders()));
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();
        this.request = request;
        new TokenManager<>(request.getmActivityContext(), request,
                new ServiceCallback(this, gson, request, listener, 0)).ensureValidToken();
    }

    /**
     * Same steps as post, with method code 2.
     */
    public final <T extends Request> void put(Boolean isLoaderRequired, T request, RetrofitListener listener) {
        if (isLoaderRequired)
        {
            showProgressBar(request.getmActivityContext());
        }        request.setRequestMethod("PUT");
        request.setHeaders(new RequestHeaders(request, request.getmActivityContext()).buildHeaders(request.getHeaders()));
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();
        this.request = request;
        new TokenManager<>(request.getmActivityContext(), request,
                new ServiceCallback(this, gson, request, listener, 2)).ensureValidToken();
    }

    /**
     * The handler is created from the activity that asks for a loader, and reused while later
     * requests come from that same activity.
     */
    public final void showProgressBar(AppCompatActivity appCompatActivity) {
        // A handler is fetched again when none exists or when the loader's view belongs to another
        // activity; the check compares the view's context with this activity by identity.
        if (progressBarHandler==null || progressBarHandler.progressBar.getContext() != appCompatActivity)
        {
            // Shared handler instance
            progressBarHandler = ProgressBarHandler.sharedFor(appCompatActivity);
        }
        progressBarHandler.progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Same steps as post, with method code 1.
     */
    public final void get(RetrofitListener retrofitListener, Request request, boolean isLoaderRequired)
    {
        if (isLoaderRequired)
        {
            showProgressBar(request.getmActivityContext());
        }        request.setRequestMethod("GET");
        request.setHeaders(new RequestHeaders(request,request.getmActivityContext()).buildHeaders(request.getHeaders()));
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();
       this.request=request;
       new TokenManager<>(request.getmActivityContext(),request,
               new ServiceCallback(this,gson,request,retrofitListener,1)).ensureValidToken();
    }
    /**
     * Same steps as post, with method code 3.
     */
    public final void delete(RetrofitListener retrofitListener, Request request, boolean isLoaderRequired)
    {
        if (isLoaderRequired)
        {
            showProgressBar(request.getmActivityContext());
        }        request.setRequestMethod("DELETE");
        request.setHeaders(new RequestHeaders(request,request.getmActivityContext()).buildHeaders(request.getHeaders()));
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();
        this.request=request;
        new TokenManager<>(request.getmActivityContext(),request,
                new ServiceCallback(this,gson,request,retrofitListener,3)).ensureValidToken();
    }
    /**
     * Token calls (GenerateToken, RefreshToken): a signed GET whose reply TokenCallback hands to the
     * NetworkResponse, which must be the TokenManager that asked.
     */
    public final void get(Request request, NetworkResponse response) {
        request.setRequestMethod("GET");
        request.setHeaders(new RequestHeaders(request, request.getmActivityContext()).buildHeaders(request.getHeaders()));
        this.request = request;
        // Unlike the other GET, this one sends at once, with no loader and no token check, because
        // it is itself a token call.
        networkRequestInterface.getRequest(request.getUrl(), request.getHeaders()).enqueue(new TokenCallback(this, request, response));
    }

    public static void logout(AppCompatActivity appCompatActivity) {
        // The server logout and session clearing run only for a logged-in user, but the move to
        // the home screen always happens, so a guest whose reply fails verification is still sent
        // home.
        if (Utils.isLoggedIn()) {
            LogoutApiManager.logout(appCompatActivity);
            SessionManager.getInstance().clearSession(appCompatActivity);
        }
        Utils.navigateToHome(appCompatActivity);
    }

    public static Object parseJson(RetrofitNetworkService retrofitNetworkService, String response, Type responseType) {
        Object result = null;
        try {
            // Any Gson failure, such as malformed JSON, gives null, and a null or empty string
            // also gives null, so callers must accept a null result.
            result = new Gson().fromJson(response, responseType);
        } catch (Exception e) {
        }
        return result;
    }

    public interface NetworkRequestInterface
    {
        @GET
        Call<JsonElement> getRequest(@Url String url, @HeaderMap HashMap<String, String> headers);

        @DELETE
        Call<JsonElement> deleteRequest(@Url String url, @HeaderMap HashMap<String, String> headers);

        @Headers({"Content-Type: application/json"})
        @POST
        Call<JsonElement> post(@Url String url, @HeaderMap HashMap<String, String> headers, @Body String data);

        @Headers({"Content-Type: application/json"})
        @PUT
        Call<JsonElement> put(@Url String url, @HeaderMap HashMap<String, String> headers, @Body String data);

        /**
         * Entries in the query map are added to the URL as query parameters.
         */
        @GET
        Call<JsonElement> getWithQuery(@Url String url, @HeaderMap HashMap<String, String> headers,@QueryMap HashMap<String, Object> query);

    }
}
