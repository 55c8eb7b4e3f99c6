/*
 * Re-sends a request once its token has been renewed, choosing the NetworkService call from the
 * request's HTTP method: POST, PUT and DELETE each have their own call, and every other method, or
 * none at all, goes through performSubmit.
 */
package callbacks;

import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.service.RetrofitNetworkService;
import com.talletor.networking.tokenoperation.TokenManager;

import java.util.HashMap;

/**
 * After a 401 and a renewed token, sends the same request again by its method; the perform*
 * calls sign it afresh with the new token.
 */
public class TokenRetryListener implements TokenManager.TokenValidityListener {
    public final RetrofitNetworkService service;
    public final Request request;
    public final RetrofitListener listener;

    public TokenRetryListener(RetrofitNetworkService service, Request request, RetrofitListener listener) {
        this.service = service;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onTokenValidated(HashMap<String, String> headers) {
        // A switch on a null String throws NullPointerException, so a missing method becomes an
        // empty string, which falls to the default branch.
        String method = request.getRequestMethod() == null ? "" : request.getRequestMethod();
        switch (method) {
            case "POST":
                NetworkService.getInstance().performFetch(listener, request, false);
                break;
            case "PUT":
                NetworkService.getInstance().performUpdate(listener, request, false);
                break;
            case "DELETE":
                NetworkService.getInstance().performRequest(listener, request, false);
                break;
            // Covers GET and any other method name; the match is case-sensitive, so "post" also
            // lands here.
            default:
                NetworkService.getInstance().performSubmit(listener, request, false);
                break;
        }
    }
}
