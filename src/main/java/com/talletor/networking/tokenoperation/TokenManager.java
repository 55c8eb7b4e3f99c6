/*
 * Makes sure a usable access token exists before a request runs, fetching or refreshing one
 * through NetworkService. ensureValidToken calls the listener at once when a token is stored;
 * otherwise requestNewToken shows a progress bar and sends a GET to GenerateToken with request
 * code 51. refreshToken sends the stored refresh token to RefreshToken with code 50, or falls back
 * to a new token when no member token is saved. handleErrorCode maps those codes to failure
 * handling: 50 clears the session and shows an error, while 51 offers a retry that repeats
 * requestNewToken.
 */
package com.talletor.networking.tokenoperation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.customviews.ProgressBarHandler;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.NetworkResponse;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.utility.Utils;

import java.util.HashMap;

public class TokenManager<T> implements NetworkResponse {

    public Context context;
    public Request<T> request;
    public TokenOperator operator;
    public HashMap<String, String> headers;
    public TokenValidityListener listener;
    public ProgressBarHandler progressBar;

    /**
     * The headers field keeps the caller's request headers, while the manager's own request starts
     * with only the default module headers. The local map shadows the field, so the field is not
     * overwritten. The context must be an AppCompatActivity, because later methods cast it.
     */
    public TokenManager(AppCompatActivity context, Request request, TokenValidityListener listener) {
        this.context = context;
        operator = new TokenOperator(context);
        headers = request.getHeaders();
        this.request = new Request<>();
        HashMap<String, String> headers = new HashMap<>();
        headers.putAll(ModuleHeaderGenerator.getDefaultHeaders());
        this.request.setHeaders(headers);
        this.listener = listener;
        NetworkPreference.initialize(context);
    }

    public interface TokenValidityListener {
        void onTokenValidated(HashMap<String, String> headers);
    }

    public final void ensureValidToken() {
        // Only emptiness is checked, not expiry. The listener gets null, so the pending request
        // keeps its own headers.
        if (!TextUtils.isEmpty(TokenOperator.getToken()))
            listener.onTokenValidated(null);
        else requestNewToken();
    }

    public final void requestNewToken() {
        // The progress bar is looked up once and reused on later calls, including retries.
        AppCompatActivity activity = (AppCompatActivity) operator.context;
        if (progressBar == null)
            progressBar = ProgressBarHandler.sharedFor(activity);
        progressBar.progressBar.setVisibility(View.VISIBLE);

        // The manager's request object is reused by both token calls, so params and data are
        // cleared each time so that values left over from an earlier call are not sent.
        request.setBaseUrl("https://gateway.app.example/V2/");
        request.setUrl("GenerateToken");
        request.setmActivityContext((AppCompatActivity) operator.context);
        request.setParams(null);
        request.setData(null);
        request.setResponseType(new GenerateTokenResponseType());
        request.setNetworkRequestCode(51);
        NetworkService.getInstance().executeGet(request, this);
    }

    @SuppressWarnings("unchecked")
    public final void refreshToken() {
        // A saved member token decides between refreshing and generating a new token; the refresh
        // token itself is read separately and may be null.
        if (NetworkPreference.getInstance().preferences.contains("member_token")) {
            HashMap<String, String> headersWithRefreshToken = this.request.getHeaders();
            headersWithRefreshToken.put("RefreshToken", NetworkPreference.getInstance().preferences.getString("refresh_token", null));
            this.request.setUrl("RefreshToken");
            this.request.setBaseUrl("https://gateway.app.example/V2/");
            this.request.setResponseType(new RefreshTokenResponseType());
            this.request.setParams(null);
            this.request.setmActivityContext((AppCompatActivity) operator.context);
            this.request.setData(null);
            this.request.setNetworkRequestCode(50);
            NetworkService.getInstance().executeGet(this.request, this);
        } else
            requestNewToken();
    }

    public final void showErrorAndLogout() {
        // Skips all UI when there is no context or the activity is finishing, so no dialog is
        // attached to a dying window.
        if (context != null && !((AppCompatActivity) context).isFinishing()) {
            SessionManager.getInstance().clearSession(context);
            Utils.showMessageDialog(context, context.getString(R.string.error_text),
                    (dialogInterface, which) -> {
                        // From the splash screen, the whole task stack is closed; from any other
                        // screen, the user is sent home.
                        if (context instanceof SplashScreenActivity)
                            ((SplashScreenActivity) context).finishAffinity();
                        else Utils.navigateToHome((Activity) context);
            });
        }
    }

    /**
     * Method to handle error cases.
     *
     * @param requestCode request code returned in the failure case to identify
     *                    the source of the error.
     */
    public final void handleErrorCode(int requestCode) {
        // The progress bar is hidden before any dialog so that the two never show together.
        if (progressBar != null)
            progressBar.hide();
        switch (requestCode) {
            case 50:
                showErrorAndLogout();
                break;
            case 51:
                showRetryDialog();
                break;
            // Codes other than 50 and 51 only hide the progress bar.
            default:
                break;
        }
    }

    public final void showRetryDialog() {
        if (context != null && !((AppCompatActivity) context).isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
            alertDialog.setMessage(context.getString(R.string.error_text));
            // Not cancelable, so the retry button is the only way out, and it always issues a new
            // GenerateToken call.
            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton(context.getString(R.string.btn_retry), (dialog, which) -> {
                dialog.dismiss();
                requestNewToken();
            });
            Dialog dialog = alertDialog.create();
            if (context instanceof Activity && !((Activity) context).isFinishing())
                dialog.show();
        }
    }

}
