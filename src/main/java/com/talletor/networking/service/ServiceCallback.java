/*
 * Serves two unrelated continuations through four untyped slots and an int, which are cast to
 * concrete types where they are used. As a token listener, it sends the pending request of a
 * RetrofitNetworkService once a token is confirmed, picks the HTTP method from kind and passes the
 * reply to ResponseCallback. As a Firebase Task continuation, it finishes a remote config fetch:
 * it checks the installation id and auth token tasks, fetches from the backend and, for a
 * zero-status response, stores the fetched configs before resolving. The objects passed to the
 * constructor must match the casts of the path that runs, or a ClassCastException follows.
 */
package com.talletor.networking.service;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.talletor.common.CommonController;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.request.Request;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.networking.utility.NetworkUtil;

import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Callback shared by the requests waiting for a valid token and by the remote config fetch.
 */
public final class ServiceCallback implements TokenManager.TokenValidityListener, Continuation {
    /**
     * Read only by onTokenValidated to pick the branch; then ignores it.
     */
    public final int kind;
    /**
     * Must be a RetrofitNetworkService on the token path and a ConfigFetchHandler on the Task
     * path.
     */
    public final Object target;
    /**
     * On the token path these three hold a Gson, a Request and a RetrofitListener; on the Task
     * path they hold the installation id Task, the auth token Task and the fetch Date.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ServiceCallback(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onTokenValidated(HashMap<String, String> headers) {
        // Kind 0 sends a POST and kind 2 a PUT, both with an encrypted body. Kind 1 sends a GET.
        // Any other value sends a DELETE.
        switch (this.kind) {
            case 0: {
                RetrofitNetworkService service = (RetrofitNetworkService) this.target;
                Gson gson = (Gson) this.first;
                Request request = (Request) this.second;
                RetrofitListener listener = (RetrofitListener) this.third;
                // TokenManager.ensureValidToken passes null when a token is already stored, so a
                // null or empty map keeps the headers the request already has.
                if (headers != null) {
                    if (!headers.isEmpty()) {
                        service.request.setHeaders(headers);
                    }
                }
                // The encrypted body is the whole of service.request serialized to JSON, not the
                // request held in second.
                String body = Aes256Algorithm.encrypt(gson.toJson(service.request),
                        NetworkUtil.getEncryptionKey(CommonController.clientEncryptionKey));
                String.valueOf(gson.toJson(request));
                Call<JsonElement> call = service.networkRequestInterface.post(service.request.getUrl(), service.request.getHeaders(), body);
                // The reply goes to ResponseCallback together with service.request and the
                // listener.
                call.enqueue(new ResponseCallback(service, service.request, listener));
                return;
            }
            case 1: {
                RetrofitNetworkService service = (RetrofitNetworkService) this.target;
                Gson gson = (Gson) this.first;
                Request request = (Request) this.second;
                RetrofitListener listener = (RetrofitListener) this.third;
                if (headers != null) {
                    if (!headers.isEmpty()) {
                        service.request.setHeaders(headers);
                    }
                }
                // A query call is used only when params is non-null and non-empty; an empty map
                // falls back to the plain GET.
                Call<JsonElement> call = service.request.getParams() != null && !service.request.getParams().isEmpty()
                        ? service.networkRequestInterface.getWithQuery(service.request.getUrl(), service.request.getHeaders(), service.request.getParams())
                        : service.networkRequestInterface.getRequest(service.request.getUrl(), service.request.getHeaders());
                String.valueOf(gson.toJson(request));
                call.enqueue(new ResponseCallback(service, service.request, listener));
                return;
            }
            case 2: {
                RetrofitNetworkService service = (RetrofitNetworkService) this.target;
                Gson gson = (Gson) this.first;
                Request request = (Request) this.second;
                RetrofitListener listener = (RetrofitListener) this.third;
                if (headers != null) {
                    if (!headers.isEmpty()) {
                        service.request.setHeaders(headers);
                    }
                }
                // Same body preparation as the POST branch; only the verb differs.
                String body = Aes256Algorithm.encrypt(gson.toJson(service.request),
                        NetworkUtil.getEncryptionKey(CommonController.clientEncryptionKey));
                String.valueOf(gson.toJson(request));
                Call<JsonElement> call = service.networkRequestInterface.put(service.request.getUrl(), service.request.getHeaders(), body);
                call.enqueue(new ResponseCallback(service, service.request, listener));
                return;
            }
            default: {
                RetrofitNetworkService service = (RetrofitNetworkService) this.target;
                Gson gson = (Gson) this.first;
                Request request = (Request) this.second;
                RetrofitListener listener = (RetrofitListener) this.third;
                if (headers != null) {
                    if (!headers.isEmpty()) {
                        service.request.setHeaders(headers);
                    }
                }
                // DELETE carries no body, so nothing is encrypted here.
                Call<JsonElement> call = service.networkRequestInterface.deleteRequest(service.request.getUrl(), service.request.getHeaders());
                String.valueOf(gson.toJson(request));
                call.enqueue(new ResponseCallback(service, service.request, listener));
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) this.target;
        Task installationIdTask = (Task) this.first;
        Task authTokenTask = (Task) this.second;
        Date currentTime = (Date) this.third;
        Task result;
        // The installation id is checked first, so when both tasks fail the error reported is the
        // installation id one.
        if (!installationIdTask.isSuccessful()) {
            result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.getException()));
        } else if (!authTokenTask.isSuccessful()) {
            result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.",
                    authTokenTask.getException()));
        } else {
            String installationId = (String) installationIdTask.getResult();
            String authToken = ((InstallationTokenResult) authTokenTask.getResult()).getToken();
            try {
                // A FirebaseRemoteConfigException from the backend is turned into a failed Task
                // below rather than thrown out of the continuation.
                ConfigFetchHandler.FetchResponse response = handler.fetchFromBackend(currentTime, installationId, authToken);
                // Only a zero status writes response.fetchedConfigs to the cache before completing. Any other
                // value returns the response as it is.
                if (response.status != 0) {
                    result = Tasks.forResult(response);
                } else {
                    ConfigCacheClient cacheClient = handler.fetchedConfigsCache;
                    ConfigContainer configs = response.fetchedConfigs;
                    // The cache write and update run on the cache executor and the last step on
                    // the handler executor; because onSuccessTask skips later steps after a
                    // failure, any failed step fails the returned Task.
                    result = Tasks.call(cacheClient.executor, new cachecall.ConfigCacheCallable(1, cacheClient, configs))
                            .onSuccessTask(cacheClient.executor, new cacheupdate.ConfigCacheUpdate(cacheClient, configs))
                            .onSuccessTask(handler.executor, new androidx.core.view.inputmethod.MultiCallback(16, response));
                }
            } catch (FirebaseRemoteConfigException e) {
                result = Tasks.forException(e);
            }
        }
        return result;
    }
}
