package com.talletor.networking.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Connectivity, device address and key helpers used by the request pipeline.
 */
public class NetworkUtil {

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(AppCompatActivity activity) {
        return isConnected(activity);
    }

    /**
     * The same bytes serve as HMAC key (the client secret) and as the signed message.
     */
    public static byte[] toBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The first non-loopback IPv4 address in InetAddress.toString form ("/10.0.2.15"), or null.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.toString();
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The AES-GCM key of the request and response bodies: the bytes of the client encryption key
     * (32 characters give AES-256).
     */
    public static byte[] getEncryptionKey(String clientEncryptionKey) {
        return toBytes(clientEncryptionKey);
    }
}
