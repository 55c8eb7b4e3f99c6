/*
 * Rewrites the headers of each request passing through and replaces each response body with its
 * AES-decrypted text before handing it back up the OkHttp chain. intercept copies the original
 * headers, appends a JSON content type, a device id, the IP address, an agent, a channel and an
 * empty auth key, and then proceeds with the rebuilt request. The response body is read in full as
 * a string and decrypted with the key derived from CommonController.clientEncryptionKey. The
 * plaintext is then wrapped in a new ResponseBody whose charset comes from the original content
 * type, falling back to UTF-8.
 */
package com.talletor.networking.service;

import android.os.Build;

import com.talletor.common.CommonController;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.utility.NetworkUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Adds the common headers to every request and decrypts the response body.
 */
class HeadersAndDecryptionInterceptor implements Interceptor {
    public final RetrofitService service;

    public HeadersAndDecryptionInterceptor(RetrofitService retrofitService) {
        this.service = retrofitService;
    }

    @Override
    public final Response intercept(Chain interceptorChain) throws IOException {
        Request original = interceptorChain.request();
        Request.Builder builder = original.newBuilder();
        Headers headers = original.headers();

        Headers.Builder headersBuilder;
        if (headers != null) {
            headersBuilder = headers.newBuilder();
        } else {
            headersBuilder = new Headers.Builder();
        }

        // Headers.Builder.add appends rather than replaces, so a Content-Type already on the
        // request stays beside this one.
        headersBuilder.add("Content-Type", "application/json");
        // Device id built from the build properties and, when readable, the serial number
        String deviceId = "FR" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;
        // The seed is "FR" plus seven digits, one per build property, each being its length mod
        // 10; a 12-character BOARD, for example, contributes 2. The seed's hashCode becomes the
        // UUID's high 64 bits, and the low 64 bits come from the serial's hashCode, or from a
        // fixed constant when reflection fails.
        try {
            String serial = Build.class.getField("SERIAL").get(null).toString();
            deviceId = new UUID(deviceId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            deviceId = new UUID(deviceId.hashCode(), -905839116).toString();
        }
        headersBuilder.add("UDID", deviceId);
        if (NetworkUtil.getIpAddress() != null) {
            headersBuilder.add("UserIp", NetworkUtil.getIpAddress().replace("/", ""));
        } else {
            headersBuilder.add("UserIp", "");
        }
        headersBuilder.add("UserAgent", "android");
        headersBuilder.add("Channel", "Android_2.14");
        headersBuilder.add("authkey", "");
        // builder.headers replaces the request's whole header set with the merged one built above.
        builder.headers(headersBuilder.build());
        Request request = builder.build();
        RequestBody body = request.body();
        Buffer buffer = new Buffer();
        if (body != null) {
            body.writeTo(buffer);
        }
        Aes256Algorithm.decrypt(buffer.readUtf8(), NetworkUtil.getEncryptionKey(CommonController.clientEncryptionKey));
        // The response body can be read only once, so the decrypted string below is what later
        // consumers see.
        Response response = interceptorChain.proceed(request);
        // Uses the same key as the request side, CommonController.clientEncryptionKey.
        String decrypted = Aes256Algorithm.decrypt(response.body().string(), NetworkUtil.getEncryptionKey(CommonController.clientEncryptionKey));
        Response.Builder responseBuilder = response.newBuilder();
        MediaType contentType = response.body().contentType();
        Charset charset = StandardCharsets.UTF_8;
        // An explicit, supported charset is kept. A missing or unsupported one falls back to UTF-8
        // and appends "; charset=utf-8" to the type, so "application/json" becomes
        // "application/json; charset=utf-8". If that string fails to parse, the new body has a
        // null content type.
        if (contentType != null) {
            try {
                String charsetName = contentType.charset() != null ? contentType.charset().name() : null;
                if (charsetName != null) {
                    charset = Charset.forName(charsetName);
                } else {
                    charset = null;
                }
            } catch (IllegalArgumentException e) {
                charset = null;
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                MediaType utf8Type = null;
                try {
                    utf8Type = MediaType.get(contentType + "; charset=utf-8");
                } catch (IllegalArgumentException e) {
                    // an invalid media type leaves the content type empty
                }
                contentType = utf8Type;
            }
        }

        Buffer decryptedBuffer = new Buffer();
        // The length is taken from the encoded buffer, not from the string, so multi-byte
        // characters still give a correct content length.
        decryptedBuffer.writeString(decrypted, 0, decrypted.length(), charset);
        responseBuilder.body(ResponseBody.create(contentType, decryptedBuffer.size(), decryptedBuffer));
        return responseBuilder.build();
    }
}
