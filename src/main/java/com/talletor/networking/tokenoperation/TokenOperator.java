/*
 * Reads and stores auth tokens in NetworkPreference. getToken returns the member token when the
 * user is logged in and the guest token otherwise, or null when that key is unset. saveTokens
 * drops the guest token and stores the access and refresh tokens as the member pair.
 */
package com.talletor.networking.tokenoperation;

import android.content.Context;

import com.talletor.networking.model.TokenResponse;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.utility.Utils;

public class TokenOperator {

    public Context context;

    public TokenOperator(Context context) {
        this.context = context;
        NetworkPreference.initialize(context);
    }

    public static String getToken() {
        return Utils.isLoggedIn() ? NetworkPreference.getInstance().preferences.getString("member_token", null) :
                NetworkPreference.getInstance().preferences.getString("guest_token", null);
    }

    public static void saveTokens(TokenResponse tokenResponse) {
        NetworkPreference preference = NetworkPreference.getInstance();
        preference.removeKey("guest_token");
        // Each value is written in its own editor with commit, which writes synchronously; a
        // failure between the two writes can leave a member token without its refresh token.
        preference.preferences.edit().putString("member_token", tokenResponse.getAccessToken()).commit();
        preference.preferences.edit().putString("refresh_token", tokenResponse.getRefreshToken()).commit();
    }

}
