/*
 * Builds signed HTTP headers for a Request. The constructor captures the full URL, the method, a
 * JSON body for methods other than GET and DELETE, a timestamp in seconds and a nonce.
 * buildHeaders then joins the client id, method, lowercased URL-encoded URL, nonce, timestamp and
 * an optional body hash with '|' and signs that string with HMAC-SHA256. Because nonce and
 * timestamp are fixed per instance, every buildHeaders call on one instance repeats them.
 */
package com.talletor.networking.request;

import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talletor.common.CommonController;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestHeaders {

    public Request request;
    public String body, nonce, timestamp, fullUrl;
    public String requestMethod;
    public TokenOperator tokenOperator;

    public RequestHeaders(Request request, AppCompatActivity mActivityContext) {
        this.request = request;
        // Both parts are trimmed before joining, so a base of 'a/ ' and a url of ' b' give 'a/b';
        // no slash is added between them.
        fullUrl = request.getBaseUrl().trim().concat(request.getUrl().trim());

        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        builder.serializeNulls();
        Gson mGson = builder.create();

        // the body is only signed for methods that carry one
        if (!request.getRequestMethod().equalsIgnoreCase("GET") && !request.getRequestMethod().equalsIgnoreCase("DELETE"))
            body = mGson.toJson(request);
        requestMethod = request.getRequestMethod();

        tokenOperator = new TokenOperator(mActivityContext);
        // Milliseconds are divided by 1000 with integer division, so 12345678 ms becomes "12345".
        timestamp = "" + (Calendar.getInstance().getTimeInMillis() / 1000);
        SecureRandom srand = new SecureRandom();
        // The multiplication is int arithmetic done before concatenation, so it wraps and may be
        // negative; the millisecond time is then appended as text.
        nonce = "" + srand.nextInt() * 100000000 + "" + Calendar.getInstance().getTimeInMillis();
    }

    public final HashMap<String,String> buildHeaders(HashMap<String,String> headerData){
        HashMap<String,String> headers;
        // Copying the caller's map means the signing headers never modify it.
        if(headerData == null)  headers= new HashMap<>() ;
        else headers = new HashMap<>(headerData);

        //signature
        byte[] decodeKey = NetworkUtil.toBytes(CommonController.clientSecret);
        String encodedUrl = "";
        try {
            // Lowercasing applies to the whole encoded URL, so escapes such as %3A become %3a and
            // any uppercase path letters are folded.
            encodedUrl = URLEncoder.encode(fullUrl, "utf-8").toLowerCase();
        } catch (UnsupportedEncodingException ex) {
        }
        String message = null;
        if (body == null) {
            message = CommonController.clientId + "|" + requestMethod + "|" + encodedUrl + "|" + nonce + "|" + timestamp + "|";
        } else {
            try {
                // The body is hashed as US-ASCII bytes and Base64-encoded without line breaks,
                // then appended after the trailing '|'.
                message = CommonController.clientId + "|" + requestMethod + "|" + encodedUrl + "|" + nonce + "|" + timestamp + "|" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(body.getBytes(Charset.forName("US-ASCII"))), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException ex) {
            }
        }

        byte[] msgByte = NetworkUtil.toBytes(message);
        String signature = null;
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec key = new SecretKeySpec(decodeKey, "HmacSHA256");
            sha256Hmac.init(key);
            signature = android.util.Base64.encodeToString(sha256Hmac.doFinal(msgByte), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException ex) {
        }

        // If HMAC setup throws, signature stays null and the text null is concatenated into
        // sign_auth.
        headers.put("sign_auth", CommonController.clientKey.concat(":" + signature).concat(":" + nonce).concat(":" + timestamp));
        headers.put("client_id", CommonController.clientId);
        headers.put("nounce", nonce);
        headers.put("timestamp", timestamp);
        headers.put("ProgramID", CommonController.programId+"");
        headers.put("HttpMethod", request.getRequestMethod());
        if (!TextUtils.isEmpty(tokenOperator.getToken()))
            headers.put("Authorization", "Bearer " + tokenOperator.getToken());
        return headers;
    }
}
